/*
 * Shows a paged list of the gifts the logged-in user has sent. initView reads the stored login
 * bean, attaches an AccountPresenter and requests the first page. Pull-to-refresh resets pageNum
 * to 1 and load-more increments it, and both then call loadGiftList, which sends a signed request
 * built from the user's id and token. Results come back through onListResult, which replaces or
 * appends adapter data, or shows the empty view, depending on the pageNum at the time the answer
 * arrives.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;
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
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.GiftListAdapter;
import unnamed.SignUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SpUtils;
import unnamed.LoginView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 赠送礼物记录
 */
public class SendGiftListActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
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
    /**
     * Set in initView from SpUtils; loadGiftList dereferences its app user, so it must be set
     * before any load.
     */
    public LoginBean loginBean;
    /**
     * One-based page number shared by request and response: refresh resets it, load-more raises
     * it, onError lowers it, and onListResult reads it to choose replace or append.
     */
    public int pageNum = 1;
    /**
     * Rows requested per page.
     */
    public int pageSize = 10;
    public GiftListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_gift;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("送出的礼物");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean= SpUtils.getLoginBean();
        // The presenter is created and attached before the first loadGiftList, which calls it
        // directly.
        presenter=new AccountPresenter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        presenter.attachView(this);
        //加载数据
        loadGiftList();
        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                loadGiftList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After pages 1 and 2 are shown, pageNum goes from 2 to 3 and page 3 is requested;
                // if that fails, onError returns it to 2.
                pageNum++;
                loadGiftList();
            }
        });
    }

    /**
     * 加载礼物数据
     */
    public final void loadGiftList() {
        // The sign is derived from the user id alone, while the token and user id travel as
        // separate fields.
        BaseModel model=new BaseModel();
        model.setPage(pageNum);
        model.setRows(pageSize);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.getSendGiftData(model);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                //刷新数据
                loadGiftList();
                break;
        }
    }

    @Override
    public void onListResult(final BaseObjectBean<List<BaseBean>> bean) {
        // Returns early when the title view is null, so none of the other views are touched.
        if(tvTopTitle==null)return;
        // Only results tagged 55 are handled here; results with any other tag are ignored.
        if(bean.getTag()==55){
            // View changes are posted to the UI thread because this callback may not run on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(bean.getData()!= null&&bean.getData().size()>0){
                        llNodata.setVisibility(View.GONE);
                        if(pageNum==1){
                            // The adapter is created on the first non-empty result and
                            // stays null until data arrives.
                            if(adapter==null){
                                adapter=new GiftListAdapter(bean.getData(), recyclerview);
                                recyclerview.setAdapter(adapter);
                            }
                            // On page 1 the list is replaced, so a refresh drops previously
                            // appended pages.
                            adapter.setData(bean.getData());
                        }else{
                            //追加数据
                            if(adapter==null){
                                // A later page arriving before any adapter exists starts the list
                                // with that page's rows.
                                adapter=new GiftListAdapter(bean.getData(), recyclerview);
                                recyclerview.setAdapter(adapter);
                            }else{
                                adapter.addData(bean.getData());
                            }
                        }
                    }else{
                        //没有数据
                        if(pageNum==1){
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Step back from a failed page so the next load-more requests it again.
        if(pageNum>1){
            // Page 1 is never decremented, so pageNum stays at least 1.
            pageNum--;
        }
    }

    /**
     * Empty because this screen makes no login request.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void hideLoading() {
        // Both animations are finished because either a refresh or a load-more may be running.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Empty because this screen uses no string results.
     */
    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }
}
