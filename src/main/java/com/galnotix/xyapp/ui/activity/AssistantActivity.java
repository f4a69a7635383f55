/*
 * Loads a list of BaseBean entries through the getCusList API call and shows them in a
 * RecyclerView under a back arrow and a fixed title. initView sets up the header, creates and
 * attaches an AccountPresenter, installs a vertical LinearLayoutManager and starts the first load.
 * onResume and the refresh button load again, so every return to the screen refetches. Each
 * response is wrapped in a Message with what 100 and handed to messageHandler, which replaces the
 * adapter on the list. The LoginView callbacks are left empty, so nothing the presenter reports
 * through them is used here.
 */
package com.galnotix.xyapp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.AssistantAdapter;
import unnamed.LoginView;
import unnamed.ResponseObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class AssistantActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    public AssistantAdapter assistantAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //View绑定
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("客服列表");
        // attachView registers this activity as the LoginView the presenter reports to; the list
        // request below goes straight through ApiClient, not through the presenter.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // Without a layout manager RecyclerView lays out no items, so it is set before the first
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadAssistants();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAssistants();
    }

    /**
     * AssistantActivity_ViewBinding forwards clicks from both the back arrow and the refresh
     * button here with the clicked view, so the id decides the action.
     */
    @OnClick({ R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                loadAssistants();
                break;
        }
    }

    @SuppressLint("AutoDispose")
    public final void loadAssistants() {
        // No threads are chosen at this call, so onNext may run off the main thread; the hop
        // through messageHandler moves the adapter work onto the thread that handler was created
        // on.
        ApiClient.getInstance().getApi().getCusList()
                .subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable mu) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> info) {
                        // A null tvNodataTxt means unbind has cleared the bindings, so a response
                        // that arrives after that is dropped instead of touching released views.
                        if (info != null && tvNodataTxt!=null) {
                            AppUtils2.logFooter("111111111");
                            Message message = new Message();
                            message.obj = info.getData();
                            // 100 is the only what value messageHandler acts on; a message with
                            // any other value would be ignored.
                            message.what = 100;
                            messageHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List<BaseBean> dataList = (List<BaseBean>) msg.obj;
                // A fresh adapter is built and set for every response, so repeated loads from
                // onResume or the refresh button replace the list rather than append to it; the
                // same list is also passed to setData.
                assistantAdapter = new AssistantAdapter(dataList);
                assistantAdapter.setData(dataList);
                recyclerView.setAdapter(assistantAdapter);
            }
        }
    };

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> info) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> info) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

}
