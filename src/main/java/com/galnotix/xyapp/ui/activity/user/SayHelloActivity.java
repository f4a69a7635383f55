/*
 * Shows recommended users in a four-column grid and sends a greeting with typed text to the users
 * the viewer has checked. initView attaches the presenter and asks it for the users. onListResult
 * refills beanList in place; the adapter holds that same list. The say-hello tap counts checked
 * entries and opens an input dialog. The dialog's text goes to sendSayHello, which sends the
 * checked ids to presenter.sayHello. onLoginResult treats status 200 as a successful greeting and
 * closes the screen; any other status shows the server message.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.InputDialogUtils;
import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserListAdapter;
import unnamed.LoginView;

/**
 * 给推荐的用户打招呼
 */
public class SayHelloActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_sayhello)
    public Button tvSayhello;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter and later cleared and refilled in place, so
     * the grid and the greeting both read the current users without replacing the adapter.
     */
    public List<BaseBean> beanList;
    public UserListAdapter adapter;
    /**
     * Read once in initView; its app user id and token supply the userId, token and sign of every
     * request this screen sends.
     */
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sayhello;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("推荐用户");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // The presenter is created and attached before the first request, so the reply can reach
        // this view's callbacks.
        presenter=new AccountPresenter();
        presenter.attachView(this);
        loginBean= SpUtils.getLoginBean();
        beanList=new ArrayList<>();
        // Four users per row; for example, ten users take three rows (4 + 4 + 2).
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(layoutManager);
        adapter =new UserListAdapter(beanList);
        adapter.setData(beanList);
        recyclerView.setAdapter(adapter);
        //加载推荐用户列表
        BaseModel model=new BaseModel();
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        // The list request is signed over the user id alone.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.getHelloUser(model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_sayhello})
    public void onViewClicked(View view) {
        // Both bound clicks arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sayhello:
                // Counts checked users so the dialog opens only when at least one is selected;
                // with none checked only a toast is shown.
                int num=0;
                for(BaseBean bean:beanList){
                    if(bean.isCheck()){
                        num++;
                    }
                }
                if(num>0){
                    // The text entered in the dialog is passed unchanged to sendSayHello.
                    InputDialogUtils.showInputDialog(this, new InputDialogUtils.InputListener() {
                        @Override
                        public void onInputResult(String txt) {
                            // 打招呼操作
                            sendSayHello(txt);
                        }
                    });
                }else{
                    showToast("请选择您要打招呼的用户");
                }
                break;
        }
    }

    /**
     * 向用户发送打招呼通知
     */
    public final void sendSayHello(String txt) {
        // Builds and sends one greeting request covering every checked user at once.
        BaseModel model=new BaseModel();
        List<String> passiveIds=new ArrayList<>();
        model.setUserId(loginBean.getAppUser().getId());
        // Collects checked ids in list order; the first one also feeds the signature below.
        for(BaseBean bean:beanList){
            if(bean.isCheck()){
                passiveIds.add(bean.getId());
            }
        }
        model.setPassiveId(passiveIds);
        model.setSayHelloContent(txt);
        // Signs the user id concatenated with the first selected id, so user "7" greeting "42"
        // first signs "742". It depends on at least one checked user, which the click handler
        // checks before the dialog opens.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()+passiveIds.get(0)));
        model.setToken(loginBean.getAppUser().getToken());
        model.setType("1");
        presenter.sayHello(model);
    }

    /**
     * Errors and loading states are ignored on this screen.
     */
    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // unbind sets the view fields to null, so a null title means the views are gone and a late
        // reply is dropped.
        if(bean==null||tvTopTitle==null)return;
        if(bean.getStatus()==200){
            showToast("打招呼成功");
            finish();
        }else{
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // Same guard against replies that arrive after the views were released.
        if(bean==null||tvTopTitle==null)return;
        if(bean.getStatus()==200){
            //列表数据刷新
            if(beanList!=null) beanList.clear();
            beanList.addAll(bean.getData());
            // Redraws the whole grid, since the full contents changed.
            adapter.notifyDataSetChanged();
        }else{
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }
}
