package com.galnotix.xyapp.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.UserVideosBean;
import com.galnotix.xyapp.ui.activity.PlayVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.BaseRecyclerAdapter;
import unnamed.LoginView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserVideosAdapter;

/**
 * Shows another user's video album read-only. The upload button and the tag row are hidden, and
 * the list comes only from the LoginBean passed in, not from the presenter.
 */
public class OtherVideoActivity extends BaseMvpActivity<AccountPresenter> implements LoginView{

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_myvideo_num)
    public TextView tvMyvideoNum;
    @BindView(R.id.tv_tag4)
    public TextView tvTag4;
    @BindView(R.id.tv_money_vip)
    public TextView tvMoneyVip;
    @BindView(R.id.tv_tag6)
    public TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    public TextView tvMoneyNor;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_uploac)
    public RoundTextView rtvUploac;
    @BindView(R.id.rl_other_tag)
    public RelativeLayout rlOtherTag;

    public List<UserVideosBean> videos;
    public UserVideosAdapter adapter;
    public LoginBean userInfo;

    /**
     * userInfo travels as a Serializable extra under "userinfo_ta". initView reads it back under
     * the same key, so both must change together.
     */
    public static void start(Context context, LoginBean userInfo) {
        Intent starter = new Intent(context, OtherVideoActivity.class);
        starter.putExtra("userinfo_ta", (Serializable) userInfo);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("视频相册");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        rlOtherTag.setVisibility(View.GONE);
        rtvUploac.setVisibility(View.GONE);
        // The activity must be opened through start(). Without the extra, userInfo is null and the
        // getUserVideos call below throws.
        Serializable bean = getIntent().getSerializableExtra("userinfo_ta");
        userInfo = (LoginBean) bean;
        presenter = new AccountPresenter();
        presenter.attachView(this);

        videos = new ArrayList<>();
        // A null video list leaves the album empty instead of failing.
        if (userInfo.getUserVideos() != null) {
            videos.addAll(userInfo.getUserVideos());
        }
        adapter = new UserVideosAdapter(videos);
        adapter.setType(2);
        adapter.setData(videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The refresh handler only calls c() and reloads nothing, because the videos arrived with
        // the intent.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes videos, the same list the adapter was given, so the two stay in
                // step.
                PlayVideoActivity.launch(OtherVideoActivity.this, videos.get(position).getVideo());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_top_back, R.id.rtv_uploac})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {
        // refreshLayout is null once the bindings are cleared, so a callback arriving after unbind
        // does nothing, including the dialog dismissal.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // Same guard: tvTopTitle is null after unbind, and bean may be null.
        if (tvTopTitle != null) {
            if (bean != null) {
            } else {

            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

}
