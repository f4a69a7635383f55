/*
 * Shows a paged list of visitor profiles, filtered by a sex code from the launch Intent, to
 * someone who has not logged in. initView attaches the presenter and sends the first request.
 * Pull-to-refresh and load-more change page and then call requestList, which builds a signed
 * BaseModel. The presenter answers through onListResult, which passes the data to the handler, and
 * onError undoes a load-more page step. Tapping any row opens the register/login dialog, and
 * hideLoading closes both refresh indicators and the progress dialog.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.DialogManager;
import unnamed.LoginView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.YoukeListAdapter;

/**
 * 游客页面
 */
public class YoukeActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.title_line)
    public View titleLine;
    @BindView(R.id.layout_title)
    public ConstraintLayout layoutTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * page is 1-based and is shared by requestList, onError and the handler, which uses it to
     * choose between replacing and appending.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Used when the Intent carries no "sexStr" extra, so the list falls back to sex code 1.
     */
    public int sex = 1;
    public YoukeListAdapter adapter;

    /**
     * The int is stored under "sexStr", the key initView reads back into sex.
     */
    public static void launch(Context activity, int sexStr) {
        activity.startActivity(new Intent(activity, YoukeActivity.class)
                .putExtra("sexStr", sexStr));
    }

    /**
     * onListResult posts results here as what 100, so list updates run on the thread that
     * created this activity, not in the presenter callback.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List<BaseBean> beanList = (List<BaseBean>) msg.obj;
                if (beanList != null) {
                    // Page 1, or any page arriving before the adapter exists, replaces the list and
                    // builds the adapter on the first load. Any later page appends.
                    if (page == 1 || adapter == null) {
                        if (adapter == null) {
                            adapter = new YoukeListAdapter(beanList);
                            adapter.setAnimationType(3);
                            adapter.setOnItemClickListener((view, i) ->
                                    DialogManager.getInstance().showRegisterLoginDialog(YoukeActivity.this));
                            recyclerView.setAdapter(adapter);
                        }
                        adapter.setData(beanList);
                    } else {
                        adapter.addData(beanList);
                    }
                } else {
                    // A null list on page 1 changes nothing, while a null list on a later page
                    // only shows a toast asking the user to log in.
                    if (page != 1) {
                        showToast("登录后可查看更多哦");
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_youke_list;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("游客");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        // Read before requestList at the end of initView, so the first request already carries the
        // passed sex.
        sex = getIntent().getIntExtra("sexStr", sex);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestList();
            }
        });

        // The presenter must be attached before requestList, because requestList calls it
        // directly.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        requestList();
    }

    public final void requestList() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(page);
        baseModel.setPageSize(pageSize);
        baseModel.setSex(sex);
        // The signed text is the sex value followed by the literal "Tourist", so sex 1 signs
        // "1Tourist".
        baseModel.setSign(SignUtils.sign(sex + "Tourist"));
        presenter.getVisitorList(baseModel);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onClick(View view) {
        // The back icon and the right title text both just close the activity.
        switch (view.getId()) {
            case R.id.iv_top_back:
            case R.id.tv_top_right:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(YoukeActivity.this);
    }

    @Override
    public void onError(String message) {
        // Undoes a load-more increment: if loading page 3 fails, page drops back to 2, and the
        // next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> stringBaseObjectBean) {

    }

    @Override
    public void hideLoading() {
        // When refreshLayout is null, all three calls are skipped, including dismissing the
        // progress dialog.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void showLoading() {
        AppUtils2.showLoadingDialogWithMessage(this, "正在获取离你最近的用户...");
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseBeanList) {
        // A null response, or any status other than 200, sends no message, so the list stays as it
        // was.
        if (baseBeanList != null && baseBeanList.getStatus() == 200) {
            Message msg = new Message();
            msg.obj = baseBeanList.getData();
            msg.what = 100;
            handler.sendMessage(msg);
        }
    }
}
