/*
 * Profile step of registration. The user sets a nickname, age, sex, an optional social account and
 * an avatar, and each is written onto the inherited registerBean before routing to the card-info
 * screen. The nickname can come from the server: the dice button sends the chosen sex to
 * presenter.getRandomName, and onStringResult puts the returned name into the field. The avatar
 * goes through PictureSelector with request code 188; onActivityResult takes the first picked
 * image, shows it and uploads it. Only the upload callback sets the head URL, bucket and key,
 * which the next button checks after the nickname and, for sex 2, the social account.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.GlideImageEngine;
import unnamed.LoginView;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ViewAnimUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

@Route(path = "/ui/user/RegisterUserInfoActivity")
public class RegisterUserInfoActivity extends RegisterBaseActivty<AccountPresenter> implements LoginView {

      @BindView(R.id.giv_user_header)
      public GlideImageView givUserHeader;
      @BindView(R.id.et_nick)
      public EditText etNick;
      @BindView(R.id.iv_generate_name)
      public ImageView ivGenerateName;
      @BindView(R.id.tv_age_tag)
      public TextView tvAgeTag;
      @BindView(R.id.tv_age)
      public TextView tvAge;
      @BindView(R.id.rll_sex_boy)
      public ImageView rllSexBoy;
      @BindView(R.id.rll_sex_girl)
      public ImageView rllSexGirl;
      @BindView(R.id.ll_sex_layout)
      public LinearLayout llSexLayout;
      @BindView(R.id.tv_sex_tag)
      public TextView tvSexTag;
      @BindView(R.id.tv_num_tag)
      public TextView tvNumTag;
      @BindView(R.id.tv_nick_tag)
      public TextView tvNickTag;
      @BindView(R.id.switch_btn_wechart)
      public Switch switchBtnWechart;
      @BindView(R.id.rb_wechart)
      public RadioButton rbWechart;
      @BindView(R.id.rb_qq)
      public RadioButton rbQq;
      @BindView(R.id.rg)
      public RadioGroup rg;
      @BindView(R.id.et_wx_num)
      public EditText etWxNum;
      @BindView(R.id.et_qq_num)
      public EditText etQqNum;
      @BindView(R.id.iv_top_back)
      public ImageView ivTopBack;
      @BindView(R.id.tv_top_title)
      public TextView tvTopTitle;
      @BindView(R.id.title_line)
      public View titleLine;
      @BindView(R.id.layout_title)
      public ConstraintLayout layoutTitle;
      @BindView(R.id.cl_other_num_layout)
      public ConstraintLayout clOtherNumLayout;
      /**
       * Frames for the dice animation on the random-name button. The array starts and ends on
       * dice_1, so the button rests on the same image after the six rolling frames.
       */
      public int[] diceImages = new int[]{R.mipmap.dice_1, R.mipmap.dice_rolling_1, R.mipmap.dice_rolling_2, R.mipmap.dice_rolling_3, R.mipmap.dice_rolling_4, R.mipmap.dice_rolling_5, R.mipmap.dice_rolling_6, R.mipmap.dice_1};
      /**
       * Selectable ages, filled in initView with 18 through 100 inclusive (83 values). A picker
       * index maps straight into this list, so index 0 is 18 and index 82 is 100.
       */
      public List<Integer> ageList;
      /**
       * Built on first use by showAgePicker and then reused for later opens.
       */
      public OptionsPickerView agePicker;
      /**
       * Result of the last picture selection. Together with a set head URL, a non-null value lets
       * an avatar tap preview the image instead of picking again.
       */
      public List<LocalMedia> selectedMedia;

      /**
       * Static accessor that the picker's anonymous listener uses to reach ageList. It returns a
       * raw List, so callers cast elements to Integer.
       */
      public static List getAgeList(RegisterUserInfoActivity activity) {
            return activity.ageList;
      }

      @Override
      public int getLayoutId() {
            return R.layout.activity_register_userinfo;
      }

      @Override
      public void initView() {
            tvTopTitle.setText("完善基础资料");
            ivTopBack.setImageResource(R.mipmap.return_icon);
            ivTopBack.setVisibility(View.VISIBLE);
            titleLine.setBackgroundColor(getResources().getColor(R.color.color_trasparent00));
            layoutTitle.setBackgroundColor(getResources().getColor(R.color.color_trasparent00));
            // Sex defaults to 1 and the extra social-account block starts hidden, matching the
            // state the boy button sets in onViewClicked.
            registerBean.setSex(1);
            clOtherNumLayout.setVisibility(View.GONE);

            presenter = new AccountPresenter();
            presenter.attachView(this);

            ageList = new ArrayList<>();
            // These bounds give ages 18 to 100; changing them shifts what every picker index
            // means.
            for (int i = 18; i < 101; i++) {
                  ageList.add(i);
            }
      }

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);
      }

      @Override
      public void onStringResult(BaseObjectBean<String> bean) {
            // Fills the nickname field with the name the server generated after the dice button
            // was tapped.
            etNick.setText(bean.getData());
      }

      @Override
      public void onLoginResult(BaseObjectBean<LoginBean> bean) {
            // On status 200, copies the nickname and any non-empty WeChat or QQ number into
            // registerBean. It sets wechatState to "2" when the switch is checked and "1"
            // otherwise, then routes to the card-info screen. Other statuses toast the server
            // message.
            if (bean.getStatus() == 200) {
                  registerBean.setNick(etNick.getText().toString());
                  if (!TextUtils.isEmpty(etWxNum.getText()))
                        registerBean.setWechatNum(etWxNum.getText().toString());

                  if (!TextUtils.isEmpty(etQqNum.getText()))
                        registerBean.setQq(etQqNum.getText().toString());

                  if (switchBtnWechart.isChecked()) {
                        registerBean.setWechatState("2");
                  } else {
                        registerBean.setWechatState("1");
                  }

                  ARouter.getInstance().build("/ui/user/EditCardInfoActivity").navigation();
            } else {
                  showToast(bean.getMsg());
            }
      }

      @Override
      public void showLoading() {

      }

      @Override
      public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

      }

      @Override
      public void onError(String message) {

      }

      @Override
      public void hideLoading() {
      // Closes any progress dialog left open by a presenter request.
      AppUtils2.dismissProgressDialog();
      }

      @OnClick({R.id.iv_next_btn, R.id.tv_age, R.id.rll_sex_boy, R.id.rll_sex_girl, R.id.iv_generate_name, R.id.iv_top_back, R.id.giv_user_header, R.id.et_wx_num})
      public void onViewClicked(View view) {
            switch (view.getId()) {
                  case R.id.iv_next_btn:
                        // Next stops at the first failed check, in this order: empty nickname,
                        // then a missing social account for sex 2, then a missing uploaded avatar
                        // URL.
                        if (TextUtils.isEmpty(etNick.getText())) {
                              showToast("请输入昵称");
                              return;
                        }
                        registerBean.setNick(etNick.getText().toString());
                        // Only sex 2 must give a social account. The single etWxNum field is
                        // stored as WeChat or QQ depending on the checked radio button, and if
                        // neither is checked it is stored nowhere.
                        if (registerBean.getSex() == 2) {
                              if (TextUtils.isEmpty(etWxNum.getText().toString())) {
                                    showToast("社交账号必须填写一个哦");
                                    return;
                              } else {
                                    if (rg.getCheckedRadioButtonId() == R.id.rb_wechart)
                                          registerBean.setWechatNum(etWxNum.getText().toString());
                                    if (rg.getCheckedRadioButtonId() == R.id.rb_qq)
                                          registerBean.setQq(etWxNum.getText().toString());
                              }
                        }
                        // getUserHeads is set only in the upload callback. A picked image whose
                        // upload has not finished, or returned no files, still blocks this step.
                        if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                              showToast("请上传头像，点击 + 号可上传");
                              return;
                        }
                        // Age is not checked before moving on; it keeps whatever the picker last
                        // set.
                        ARouter.getInstance().build("/ui/user/EditCardInfoActivity").navigation();

                        break;
                  case R.id.tv_age:
                        showAgePicker();
                        break;
                  case R.id.rll_sex_girl:
                        // The two sex buttons swap pressed and normal images so only one looks
                        // selected, and they show the social-account block for 2 and hide it for
                        // 1.
                        rllSexGirl.setImageResource(R.mipmap.register_select_sex_woman_pressed);
                        rllSexBoy.setImageResource(R.mipmap.register_select_sex_man);
                        registerBean.setSex(2);
                        clOtherNumLayout.setVisibility(View.VISIBLE);
                        break;
                  case R.id.rll_sex_boy:
                        rllSexBoy.setImageResource(R.mipmap.register_select_sex_man_pressed);
                        rllSexGirl.setImageResource(R.mipmap.register_select_sex_woman);
                        registerBean.setSex(1);
                        clOtherNumLayout.setVisibility(View.GONE);
                        break;
                  case R.id.iv_generate_name:
                        // The dice animation plays while the random-name request runs; the name
                        // later arrives in onStringResult.
                        ViewAnimUtils.startFrameAnimation(ivGenerateName, diceImages, 100, false);
                        BaseModel baseBean = new BaseModel();
                        // Only the currently chosen sex is copied into the request model.
                        baseBean.setSex(registerBean.getSex());
                        presenter.getRandomName(baseBean);
                        break;
                  case R.id.iv_top_back:
                        finish();
                        break;
                  case R.id.giv_user_header:
                        // Once an image has been picked and uploaded, tapping the avatar previews
                        // it instead of opening the gallery again.
                        if (selectedMedia != null && !TextUtils.isEmpty(registerBean.getUserHeads())) {
                              // The preview opens at position 0 of the last selection.
                              PictureSelector.create(this)
                                  .themeStyle(R.style.picture_default_style) // xml设置主题
                                  .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                  .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎
                                  .openExternalPreview(0, selectedMedia);
                        } else {
                              // No image has been picked yet, or its upload has produced no URL,
                              // so the gallery opens again.
                              openPictureSelector();
                        }

                        break;
            }
      }

      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // 图片选择结果回调
            if (resultCode == Activity.RESULT_OK && requestCode == 188) {
                  // The 188 check matches the code passed to forResult in openPictureSelector. A
                  // missing result Intent ends handling with nothing changed.
                  if (data == null) {
                        return;
                  }
                  ArrayList<String> uris = new ArrayList<>();
                  // Only the first item is used, since the selector runs in single-select mode.
                  selectedMedia = PictureSelector.obtainMultipleResult(data);

                  // Logs all three candidate paths of the picked image.
                  AppUtils2.logFooter("url1===>" + selectedMedia.get(0).getCutPath());
                  AppUtils2.logFooter("url2===>" + selectedMedia.get(0).getAndroidQToPath());
                  AppUtils2.logFooter("url3===>" + selectedMedia.get(0).getRealPath());

                  // Path priority is the cropped output, then the Android Q copy path, then the
                  // real path. For example, if the cut path is empty and the Android Q path is
                  // set, that path is both shown and uploaded.
                  if (!TextUtils.isEmpty(selectedMedia.get(0).getCutPath())) {
                        givUserHeader.g(selectedMedia.get(0).getCutPath());
                        uris.add(selectedMedia.get(0).getCutPath());
                  } else if (!TextUtils.isEmpty(selectedMedia.get(0).getAndroidQToPath())) {
                        givUserHeader.g(selectedMedia.get(0).getAndroidQToPath());
                        uris.add(selectedMedia.get(0).getAndroidQToPath());
                  } else {
                        givUserHeader.g(selectedMedia.get(0).getRealPath());
                        uris.add(selectedMedia.get(0).getRealPath());
                  }
                  // Uploads the chosen path to the ICON target. An empty result list leaves the
                  // head unset, so Next keeps asking for an avatar.
                  UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, uris, new Consumer<List<UploadFileInfo<String>>>() {
                        @Override
                        public void accept(List<UploadFileInfo<String>> fileInfos) throws Exception {
                              if (fileInfos.size() == 0)
                                    return;
                              UploadFileInfo<String> fileInfo = fileInfos.get(0);
                              registerBean.setUserHeads(fileInfo.getUrl());
                              registerBean.setHeadBucket(fileInfo.getBucket());
                              registerBean.setHeadKey(fileInfo.getKey());
                        }
            });
            }
      }

      public void openPictureSelector() {
            // Opens the image gallery in single-select mode with cropping, starting from a square
            // 1:1 frame the user may resize freely. The result returns to onActivityResult under
            // code 188.
            PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .selectionMode(1)// 单选
                        .isEnableCrop(true)// 是否裁剪
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(188);
      }

      public final void showAgePicker() {
            // The picker is built only once; later calls just show it again.
            if (agePicker == null) {
                  OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this,
                                                                                       new OnOptionsSelectListener() {
                                                                                             @Override
                                                                                             public void onOptionsSelect(int options1,
                                                                                                                         int options2,
                                                                                                                         int options3,
                                                                                                                         View v) {
                                                                                                   // options1 is the chosen wheel index into ageList,
                                                                                                   // so index 5 shows and stores age 23.
                                                                                                   tvAge.setText(
                                                                                                       String.valueOf(
                                                                                                           getAgeList(RegisterUserInfoActivity.this).get(
                                                                                                               options1)));
                                                                                                   registerBean.setAge(
                                                                                                       (Integer) getAgeList(RegisterUserInfoActivity.this).get(
                                                                                                           options1));
                                                                                             }
                                                                                       });

                  // The cyclic wheel wraps from 100 back round to 18.
                  optionsPickerBuilder.setTitleText("年龄")
                                      .setCyclic(true, true, true);

                  agePicker = optionsPickerBuilder.build();
                  agePicker.setPicker(ageList);
                  // The wheel starts at index 0, which is age 18.
                  agePicker.setSelectOptions(0);
            }

            agePicker.show();
      }
}
