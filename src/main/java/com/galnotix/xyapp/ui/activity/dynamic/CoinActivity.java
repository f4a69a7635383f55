package com.galnotix.xyapp.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.GlideImageView;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CommentMsgView;
import unnamed.DateUtils;
import unnamed.DynamicPresenter;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 打赏记录: 谁给我的动态打赏了金豆
 */
public class CoinActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_coin_num)
    public TextView tvCoinNum;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    public LoginBean loginBean;
    public String trendsId;
    public String userId;
    public int coinNum;
    public CoinListAdapter adapter;
    public int page = 1;
    public int pageSize = 10;

    /**
     * @param trendsId 动态id
     * @param userId   动态发布者 (自己)
     * @param coinNum  动态收到的金豆
     */
    public static void launch(Context context, String trendsId, String userId, int coinNum) {
        Intent intent = new Intent(context, CoinActivity.class);
        intent.putExtra("trends_id", trendsId);
        intent.putExtra("user_id", userId);
        intent.putExtra("coin_num", coinNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_list;
    }

    @Override
    public void initView() {
        trendsId = getIntent().getStringExtra("trends_id");
        userId = getIntent().getStringExtra("user_id");
        coinNum = getIntent().getIntExtra("coin_num", 0);
        tvTopTitle.setText("打赏记录");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvCoinNum.setText("共收到" + coinNum + "金豆");
        tvNodataTxt.setText("还没有人打赏哦");
        loginBean = SpUtils.getLoginBean();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        adapter = new CoinListAdapter(null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadCoinList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                loadCoinList();
            }
        });
        loadCoinList();
    }

    public final void loadCoinList() {
        BaseModel model = new BaseModel();
        model.setTrendsId(trendsId);
        model.setPage(page);
        model.setRows(pageSize);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.loadCoinList(model);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean) {
        // tag 11: 打赏列表
        if (tvNodataTxt == null || bean.getTag() != 11) return;
        if (bean.getStatus() != 200) {
            showToast(bean.getMsg() + "");
            return;
        }
        if (bean.getData() != null && bean.getData().size() > 0) {
            tvNodataTxt.setVisibility(View.GONE);
            if (page == 1) {
                adapter.setData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        } else if (page == 1) {
            adapter.setData(null);
            tvNodataTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> bean) {

    }

    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean) {

    }

    @Override
    public void onError(String msg) {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 打赏的人: 头像, 昵称, 金豆, 时间
     */
    public static class CoinListAdapter extends BaseRecyclerAdapter<DynamicBean> {

        public CoinListAdapter(List<DynamicBean> list) {
            super(list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_activity_pake_money;
        }

        @Override
        public void convert(ViewHolder holder, int position, DynamicBean bean) {
            ((GlideImageView) holder.getView(R.id.civ_header)).loadCircle(bean.getUserheads() != null ? bean.getUserheads() : bean.getHeadImage());
            setText(holder.getView(R.id.tv_name), bean.getNick());
            setText(holder.getView(R.id.tv_details), "打赏了您的动态");
            setText(holder.getView(R.id.tv_money), "+" + bean.getPrice() + "金豆");
            setText(holder.getView(R.id.tv_time), bean.getCreateTime() > 0 ? DateUtils.formatTime(bean.getCreateTime() / 1000) : "");
        }
    }
}
