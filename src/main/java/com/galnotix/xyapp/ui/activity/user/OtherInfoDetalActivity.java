/*
 * Shows a read-only detail page for another user whose data arrives as a serializable LoginBean
 * intent extra. The static start method packs the bean under the key "otheruserinfo", and initView
 * reads it back under that same key, so the two must stay in step. initView stops with a toast
 * when the bean has no app user; otherwise it loads the background image, shows up to three
 * coloured label chips, and fills the name, age, area, body and education fields from the bean's
 * AppUser and UserDesc parts.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.LoginBean;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ColorHelper;
import unnamed.ImageLoader;
import unnamed.RoundDelegate;
import unnamed.RoundDelegateFactory;

public class OtherInfoDetalActivity extends BaseActivity {

    /**
     * Callers pass the bean they already hold; it travels as an extra, so it must stay
     * Serializable for the getSerializableExtra read in initView to return it.
     */
    public static void start(Activity activity, LoginBean otheruserinfo_s) {
        activity.startActivity(new Intent(activity, OtherInfoDetalActivity.class).putExtra("otheruserinfo", otheruserinfo_s));
    }

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_head)
    public GlideImageView ivHead;
    @BindView(R.id.tv_label_0)
    public TextView tvLabel0;
    @BindView(R.id.tv_label_1)
    public TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    public TextView tvLabel2;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.cl_label)
    public ConstraintLayout clLabel;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.cl_age)
    public ConstraintLayout clAge;
    @BindView(R.id.tv_stature)
    public TextView tvStature;
    @BindView(R.id.cl_stature)
    public ConstraintLayout clStature;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.cl_weight)
    public ConstraintLayout clWeight;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.cl_area)
    public ConstraintLayout clArea;
    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;
    @BindView(R.id.cl_constellation)
    public ConstraintLayout clConstellation;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.cl_education)
    public ConstraintLayout clEducation;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_name)
    public TextView tvName;


    /**
     * Filled in initView from the intent; both its AppUser and UserDesc parts are read there.
     */
    public      LoginBean       otherUserInfo;
    /**
     * Holds the raw comma-separated label string from UserDesc, which initView splits into the
     * chip texts.
     */
    public      String          label;


    @Override
  public    int     getLayoutId() {
    return R.layout.activity_userdetal;
  }
    /**
     * The back arrow closes this screen and returns to whichever activity called start.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("详细资料");
        ivTopBack.setVisibility(View.VISIBLE);
        // The cast relies on start having stored a LoginBean under this exact key.
        otherUserInfo = (LoginBean) getIntent().getSerializableExtra("otheruserinfo");
        // Returning here leaves every field as the layout defines it, because nothing below has
        // run yet.
        if (otherUserInfo.getAppUser() == null){
            showToast("用户信息异常，请退出重新登陆");
            return;
        }
        // The background image loads only when a URL exists; otherwise ivLogo keeps its layout
        // image.
        if (otherUserInfo.getAppUser().getBgImg() != null) {
            ImageLoader.getInstance().loadImage(this, ivLogo, otherUserInfo.getAppUser().getBgImg());
        }

        // Gathers the split labels. For example, "a,b,c,d" gives four entries, but only the first
        // three ever reach a chip.
        List<String> mLabelContent = new ArrayList<>();
        label = otherUserInfo.getUserDesc().getLabel();
        // A null or empty label string leaves the list empty, so all three chips stay hidden.
        if (!TextUtils.isEmpty(label)) {
            List<String> labels = Arrays.asList(label.split(","));
            if (labels != null && labels.size() > 0) {
                mLabelContent.addAll(labels);
            }
        }
        // Hiding every chip before the loop keeps unused slots hidden. For example, two labels
        // leave tvLabel2 gone.
        tvLabel0.setVisibility(View.GONE);
        tvLabel1.setVisibility(View.GONE);
        tvLabel2.setVisibility(View.GONE);
        for (int i = 0; i < mLabelContent.size(); i++) {
            if (i == 0) {
                tvLabel0.setText(mLabelContent.get(i));
                tvLabel0.setVisibility(View.VISIBLE);
                // Each shown chip gets a rounded background with radius 8f, filled with the colour
                // ColorHelper returns for that label's text.
                RoundDelegate delegate = RoundDelegateFactory.create(0);
                delegate.setRadius(8f);
                delegate.setSolidColor(ColorHelper.getInstance().color(mLabelContent.get(i)));
                delegate.apply(tvLabel0);
            } else if (i == 1) {
                tvLabel1.setText(mLabelContent.get(i));
                tvLabel1.setVisibility(View.VISIBLE);
                RoundDelegate delegate = RoundDelegateFactory.create(0);
                delegate.setRadius(8f);
                delegate.setSolidColor(ColorHelper.getInstance().color(mLabelContent.get(i)));
                delegate.apply(tvLabel1);
            } else if (i == 2) {
                tvLabel2.setText(mLabelContent.get(i));
                tvLabel2.setVisibility(View.VISIBLE);
                RoundDelegate delegate = RoundDelegateFactory.create(0);
                delegate.setRadius(8f);
                delegate.setSolidColor(ColorHelper.getInstance().color(mLabelContent.get(i)));
                delegate.apply(tvLabel2);
            }
        }
        ivHead.g(otherUserInfo.getAppUser().getUserheads());
        tvName.setText(otherUserInfo.getAppUser().getNick());
        // The number is joined to a unit suffix by string concatenation. For example, an age of 25
        // shows as "25岁".
        tvAge.setText(otherUserInfo.getAppUser().getAge() + "岁");
        // Province and city are joined with a hyphen into one line of text.
        tvArea.setText(otherUserInfo.getAppUser().getProvince() + "-" + otherUserInfo.getAppUser().getCity());
        // Height and weight come from UserDesc, not AppUser, with their unit appended. For
        // example, 170 shows as "170cm".
        tvStature.setText(otherUserInfo.getUserDesc().getBodyHeight() + "cm");
        tvWeight.setText(otherUserInfo.getUserDesc().getBodyWeight() + "kg");
        tvConstellation.setText(otherUserInfo.getAppUser().getConstellation());
        tvEducation.setText(otherUserInfo.getUserDesc().getEducation());
        label = otherUserInfo.getUserDesc().getLabel();
    }
}
