/*
 * Shows a how-to-play image chosen by the logged-in user's sex, under a top bar whose back icon
 * closes the screen.
 */
package com.galnotix.xyapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;
import com.sunfusheng.GlideImageView;

import unnamed.SpUtils;

public class PlayDescActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.image_desc)
    public GlideImageView imageDesc;
    public LoginBean user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        // With no saved login the image view is left as the layout set it. Otherwise the source
        // depends on the global config: without one, a bundled drawable is used; with one, the
        // config's value is used.
        user = SpUtils.getLoginBean();
        tvTopTitle.setText("玩法介绍");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        if (user != null) {
            if (Global.getGlobalConfig() == null) {
                // Sex 1 picks the boy drawable; every other value, including 0 or any unknown
                // code, falls to the girl drawable.
                if (user.getAppUser().getSex() == 1) {
                    imageDesc.j(R.mipmap.play_desc_boy);
                } else {
                    imageDesc.j(R.mipmap.play_desc_gril);
                }
            } else {
                // Same sex rule as above, but the image comes from getManHowPlay or
                // getWomenHowPlay of the global config.
                if (user.getAppUser().getSex() == 1) {
                    imageDesc.c(Global.getGlobalConfig().getManHowPlay());
                } else {
                    imageDesc.c(Global.getGlobalConfig().getWomenHowPlay());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_desc_play;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
