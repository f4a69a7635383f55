/*
 * Shows the claim details for one packet, identified by the "targid" extra, and shows how much the
 * logged-in user got. initView sets up the header and attaches the presenter. It then sends a
 * request with the packet id, user id, token and a signature over the user id joined to the packet
 * id. The reply comes back through onDynamicResult, which keeps the packet and calls
 * showGrabResult. showGrabResult fills the list and either shows the user's amount or hides it and
 * shows a message saying they got nothing. The other view callbacks are empty.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import unnamed.CommentMsgView;
import unnamed.DynamicPresenter;
import unnamed.RedPacketAdapter;
import unnamed.SignUtils;
import unnamed.UserManager;

/**
 * 领取详情
 */
public class EgeInfoActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView {
    /**
     * Read from UserManager in initView; its app user id is sent with the request and is also
     * compared against each detail row in showGrabResult.
     */
    public LoginBean loginUser;
    /**
     * Comes from the "targid" extra; it is sent as the packets id and appended to the user id
     * before signing.
     */
    public String packetId;
    public RedPacketAdapter redPacketAdapter;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_diamand_num)
    public TextView tvDiamandNum;
    @BindView(R.id.tv_dia_tis)
    public TextView tvDiaTis;
    @BindView(R.id.tv_dia_danwei)
    public TextView tvDiaDanwei;


    /**
     * Starts at 0; showGrabResult sets it to 2 once a detail row belongs to the current user, and
     * a value still at 0 after the scan selects the "nothing grabbed" display.
     */
    public int grabState = 0;
    /**
     * Holds the data from the last tag 8 result that had status 200; showGrabResult reads it and
     * assumes it is non-null.
     */
    public DynamicBean redPacket;


    /**
     * The target id goes under the "targid" extra and the type under "intype"; initView reads both
     * keys back.
     */
    public static void start(Context context, String targeId, int type) {
        context.startActivity(new Intent(context, EgeInfoActivity.class).putExtra("targid", targeId).putExtra("intype", type));
    }

    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> results) {
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> result) {
        // tvTopTitle is null once the view binding's unbind has run, so late results are dropped
        // instead of touching views that have been cleared.
        if (result == null || tvTopTitle == null)
            return;

        int tag = result.getTag();
        // Only tag 8 with status 200 is handled; any other tag or status is ignored without
        // feedback.
        if (tag == 8 && result.getStatus() == 200) {
            redPacket = result.getData();
            showGrabResult();
        }
    }

    /**
     * Builds the detail list from redPacket and scans it for the current user's row. loginUser
     * must already be set, because every row is compared with its id.
     */
    public final void showGrabResult() {
        if (redPacket.getRedPacketsDetails() != null) {
            redPacketAdapter = new RedPacketAdapter(redPacket.getRedPacketsDetails());
            // Display type 2 is passed to RedPacketAdapter before the adapter is attached to
            // recyclerView.
            redPacketAdapter.setDisplayType(2);
            recyclerView.setAdapter(redPacketAdapter);
            redPacketAdapter.setData(redPacket.getRedPacketsDetails());
            // The loop does not break, so if several rows match the user, the last one decides the
            // text that is shown.
            for (int i = 0; i < redPacket.getRedPacketsDetails().size(); i++) {
                // For example, if the user id is "42" and the row with user id "42" has price 5,
                // tvDiamandNum shows "5". A price of 0 or less hides the amount and unit and shows
                // the message instead. Either way grabState becomes 2.
                if (loginUser.getAppUser().getId().equals(redPacket.getRedPacketsDetails().get(i).getUserId())) {
                    if (redPacket.getRedPacketsDetails().get(i).getPrice() > 0) {
                        tvDiamandNum.setText("" + redPacket.getRedPacketsDetails().get(i).getPrice());
                    } else {

                        tvDiaDanwei.setVisibility(View.GONE);
                        tvDiamandNum.setVisibility(View.GONE);
                        tvDiaTis.setText("抱歉你没有抢到哦！记得随时关注动态哦！");
                    }
                    grabState=2;
                }
            }
        }


        // Reached with grabState 0 when the detail list is null or no row matched the user, and it
        // gives the same display as a zero price.
        if (grabState==0){
            tvDiaDanwei.setVisibility(View.GONE);
            tvDiamandNum.setVisibility(View.GONE);
            tvDiaTis.setText("抱歉你没有抢到哦！记得随时关注动态哦！");

        }
    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> results) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("领取详情");

        // The presenter is attached before loadDiaInfo so the result reaches onDynamicResult.
        presenter = new DynamicPresenter();
        presenter.attachView(this);

        // The "intype" extra read on the next line is not kept.
        packetId = getIntent().getStringExtra("targid");
        getIntent().getIntExtra("intype", 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loginUser = UserManager.getInstance().getLoginBean();

        BaseModel model = new BaseModel();
        model.setPacketsId(packetId);
        model.setUserId(loginUser.getAppUser().getId());
        model.setToken(loginUser.getAppUser().getToken());
        // The signature covers the user id and the packet id joined as strings; for example, user
        // "42" and packet "p7" sign "42p7".
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + packetId));
        presenter.loadDiaInfo(model);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ege_info;
    }

    /**
     * The back icon in the top bar simply closes the screen.
     */
    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {
        finish();
    }
}
