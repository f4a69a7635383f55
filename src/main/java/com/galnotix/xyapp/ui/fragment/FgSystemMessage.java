/*
 * Hosts a system-notification conversation from the IM kit inside this fragment's content frame.
 * initView builds a conversation URI for the system conversation type and installs a
 * ConversationFragmentEx for it through the child fragment manager. Before that, it subscribes to
 * RxBus when a stored login with an app user exists. The LoginView callbacks have empty bodies.
 */
package com.galnotix.xyapp.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Locale;

import unnamed.AccountPresenter;
import unnamed.BaseMvpFragment;
import unnamed.LoginView;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.RxBusManager;
import unnamed.SpUtils;

public class FgSystemMessage extends BaseMvpFragment<AccountPresenter> implements LoginView {

    /**
     * Container whose contents initView replaces with the conversation fragment.
     */
    @BindView(R.id.content)
    public FrameLayout content;

    public LoginBean loginBean;

    public static FgSystemMessage newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgSystemMessage fragment = new FgSystemMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_system_message;
    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void initView(View view) {

        // Read from SpUtils; the RxBus subscription below is made only when it holds an app user.
        loginBean = SpUtils.getLoginBean();
        if (loginBean != null && loginBean.getAppUser() != null) {
            RxBusManager.getInstance().subscribe(new Consumer<String>() {
                @Override
                public void accept(String uid) throws Exception {
                }
            });


        }

        //系统消息会话
         Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                 .appendPath("conversation").appendPath(Conversation.ConversationType.SYSTEM.getName().toLowerCase(Locale.US))
                 .appendQueryParameter("targetId", "系统通知").build();
        if (uri != null) {
            UriFragment conversationFragment = new ConversationFragmentEx();
            conversationFragment.setUri(uri);
            // The child fragment manager ties the nested conversation fragment to this fragment's
            // lifecycle, and replace leaves only it in R.id.content.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content, conversationFragment);
            transaction.commit();
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }
}
