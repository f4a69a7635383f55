/*
 * Collects the profile-card details of a user who is signing up and submits them as the
 * registration request. Each row of the screen fills one field of the shared registerBean and
 * mirrors the choice in a TextView. The rows use several sources: pickers launched for a result,
 * dialogs, a province-city picker built from a bundled plist, a voice recorder, and an image
 * picker whose file is uploaded. The top-right button checks the required fields, signs the bean
 * and registers it. The presenter's replies return through onLoginResult, which logs in after a
 * successful registration, stores the session, routes onward and finishes the registration
 * screens.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.view.RecordAudioDialogFragment;
import com.sunfusheng.GlideImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.AudioPlayerUtils;
import unnamed.DeviceUtils;
import unnamed.BaseDialog;
import unnamed.OnBindListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.OnClickListener;
import unnamed.GlideImageEngine;
import unnamed.LoginView;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import io.reactivex.rxjava3.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import unnamed.UserManager;
import unnamed.ViewAnimUtils;
import unnamed.RedPacketAnimator;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

@Route(path = "/ui/user/EditCardInfoActivity")
public class EditCardInfoActivity extends RegisterBaseActivty<AccountPresenter> implements LoginView {

    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_user_mytype_value)
    public TextView tvUserMytypeValue;
    @BindView(R.id.tv_user_liketype_value)
    public TextView tvUserLiketypeValue;
    @BindView(R.id.tv_user_qianming_value)
    public TextView tvUserQianmingValue;
    @BindView(R.id.tv_user_jineng_value)
    public TextView tvUserJinengValue;
    @BindView(R.id.tv_user_voice_value)
    public TextView tvUserVoiceValue;
    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;
    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.ll_user_mytype)
    public LinearLayout llUserMytype;
    @BindView(R.id.ll_user_liketype)
    public LinearLayout llUserLiketype;
    @BindView(R.id.ll_user_adress)
    public LinearLayout llUserAdress;
    @BindView(R.id.ll_user_jineng)
    public LinearLayout llUserJineng;
    @BindView(R.id.ll_user_voice)
    public LinearLayout llUserVoice;
    @BindView(R.id.ll_user_pic)
    public LinearLayout llUserPic;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.giv_card_img)
    public GlideImageView givCardImg;
    @BindView(R.id.tv_myTime_value)
    public TextView tvMyTimeValue;
    @BindView(R.id.ll_my_time)
    public LinearLayout llMyTime;
    @BindView(R.id.tv_otherinfo_value)
    public TextView tvOtherinfoValue;
    @BindView(R.id.ll_card_extra)
    public LinearLayout llCardExtra;
    /**
     * Media from the last image pick (request 188). Only index 0 is used. While it is null,
     * tapping the card image opens the picker instead of a preview.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * Built lazily on the first showAddressPicker call and reused afterwards, so the lists it
     * holds are those present at that first call.
     */
    public OptionsPickerView addressPicker;
    /**
     * Parallel to cities: provinces.get(i) names the province whose city list is cities.get(i).
     * The picker callback depends on that index match.
     */
    public List<String> provinces;
    public List<List<String>> cities;
    public UpLoadUtils uploadUtils;
    /**
     * Shared instance from AudioPlayerUtils.getInstance(). Its completion listener is set in
     * initView and cleared in onDestroy.
     */
    public AudioPlayerUtils voicePlayer;
    /**
     * Toggles the voice row between play and stop. The completion listener resets it to false.
     */
    public boolean playing = false;
    /**
     * Length of the last recording as reported by the recorder. It is used to show the label, to
     * restore it after playback and to drive the countdown.
     */
    public int voiceDuration = 0;
    /**
     * Created on the first play and restarted on later plays, so frame animations do not pile up
     * on ivYuyin1.
     */
    public RedPacketAnimator voiceAnim;
    /**
     * Frames cycled while a voice clip plays. The last frame is also the idle icon set when
     * playback completes.
     */
    public int[] playingIcons = {
            R.mipmap.certify_sound_playing_1,
            R.mipmap.certify_sound_playing_2,
            R.mipmap.certify_sound_playing_3};

    /**
     * 初始化 省-市 选择器
     */
    public final void showAddressPicker() {
        // Builds the picker only once. The picker must not be built before initView has filled
        // provinces and cities, or the picker data would be empty.
        if (addressPicker == null) {
            OptionsPickerBuilder addressBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes the province and options2 indexes the city inside that
                    // province's list. For example, (2, 5) reads cities.get(2).get(5). Province
                    // and city are stored separately in registerBean and joined with "-" only for
                    // display.
                    String provinceStr = provinces.get(options1);
                    String cityStr = cities.get(options1).get(options2);
                    tvUserQianmingValue.setText(provinceStr + "-" + cityStr);
                    registerBean.setProvince(provinceStr);
                    registerBean.setCity(cityStr);
                }
            });
            addressBuilder.setTitleText("坐标选择");
            addressBuilder.setCyclic(true, true, true);
            // Attaches the picker to this window's decor view so it draws over the whole activity.
            addressBuilder.setDecorView((ViewGroup) EditCardInfoActivity.this.getWindow().getDecorView());
            addressPicker = addressBuilder.build();
            addressPicker.setPicker(provinces, cities);
            // Starts at the first province and its first city every time the picker is built.
            addressPicker.setSelectOptions(0, 0);
        }
        addressPicker.show();
    }

    /**
     * 展示 名片备注 对话框,用于用户自定义备注
     */
    public final void showCardExtraDialog() {
        DialogManager.getInstance().showCardExtraDialog(EditCardInfoActivity.this,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View rootView, final BaseDialog dialog) {
                        // The dialog's EditText is looked up on every click, so the text read is
                        // whatever is current when the button is pressed.
                        final EditText contentTv = (EditText) holder.getView(R.id.et_content_extra);
                        switch (rootView.getId()) {
                            case R.id.tv_sure_btn:
                                // TextUtils.isEmpty treats null and zero-length text alike.
                                // Whitespace-only text passes, and the dialog stays open only
                                // while the text is empty.
                                if (TextUtils.isEmpty(contentTv.getText())) {
                                    showToast("内容不能为空哦！");
                                } else {
                                    registerBean.setOtherInfo(contentTv.getText().toString());
                                    tvOtherinfoValue.setText(contentTv.getText());
                                    dialog.dismiss();
                                }
                                break;
                            case R.id.tv_cancel_btn:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }

    /**
     * 展示 我的时间 对话框,用于用户选自己空闲时间
     */
    public final void showMyTimeDialog() {
        DialogManager.getInstance().showCardTimeDialog(this,
                new OnBindListener() {
                    @Override
                    public void bindView(DialogViewHolder holder) {
                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View rootView, BaseDialog dialog) {
                        // Each time button writes the same label to the screen and to
                        // registerBean, so what is shown and what is submitted stay equal.
                        switch (rootView.getId()) {
                            case R.id.tv_time_baitian:
                                tvMyTimeValue.setText("白天");
                                registerBean.setActivityTime("白天");
                                break;
                            case R.id.tv_time_wanshang:
                                tvMyTimeValue.setText("晚上");
                                registerBean.setActivityTime("晚上");
                                break;
                            case R.id.tv_time_all:
                                tvMyTimeValue.setText("一整天");
                                registerBean.setActivityTime("一整天");
                                break;
                            case R.id.tv_time_changqi:
                                tvMyTimeValue.setText("长期有效");
                                registerBean.setActivityTime("长期有效");
                                break;
                        }
                        // Runs after the switch, so any click the dialog reports closes it,
                        // including ids not matched above.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 语音录制入口
     */
    public final void showVoiceRecorder() {
        // Permissions are requested before the recorder dialog is shown.
        DeviceUtils.requestPermissions(this);
        RecordAudioDialogFragment dialog = RecordAudioDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        dialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setOnCompleListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int time, String path) {
                // The recorder reports a duration and a file path. The duration is shown and
                // stored, and also kept as a string in registerBean (12 becomes "12") for later
                // playback. The file is then uploaded.
                tvActivityYuyin.setText(AudioPlayerUtils.formatDuration(time));
                AppUtils2.logFooter("path===>" + path);
                llYuyinLayout.setVisibility(View.VISIBLE);
                voiceDuration = time;
                registerBean.setVoiceTime(voiceDuration + "");
                uploadVoice(path);
            }
        });
    }

    /**
     * 上传音频到七牛
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVoice(String path) {
        // An empty path returns before the loading dialog is shown, so no dialog is left open in
        // that case.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.s(this, "未解析到音频文件，请重试！");
            return;
        }
        AppUtils2.showLoadingDialogWithMessage(this, "数据上传中,请稍等。。。");
        // The upload result carries url, bucket and key. All three are copied into registerBean,
        // so the delete action must clear all three.
        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo result) throws Throwable {
                        AppUtils2.dismissProgressDialog();
                        registerBean.setVoice(result.getUrl());
                        registerBean.setVoiceBucket(result.getBucket());
                        registerBean.setVoiceKey(result.getKey());
                        llYuyinLayout.setVisibility(View.VISIBLE);
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The failure path does not close the dialog directly. It sends message 100 to a
                // new Handler, whose handleMessage closes the loading dialog and shows the retry
                // toast.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 100) {
                            AppUtils2.dismissProgressDialog();
                            ToastUtils.s(EditCardInfoActivity.this, "上传失败,请重新上传");
                            removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100);
            }
        }).onErrorComplete().subscribe();
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginInfo) {
        // Ignores null replies and replies that arrive when the bound header view is null.
        if (loginInfo == null || tvTopRight == null) {
            return;
        }
        int tag = loginInfo.getTag();
        switch (tag) {
            // Tag 28 is the reply whose success message announces registration. On success it logs
            // in at once with the device id and the phone number and password just registered.
            case 28:
                if (loginInfo.getStatus() == 200) {
                    showToast("注册成功，正在构建您的专属主页");
                    // 自动登录
                    presenter.login(DeviceUtils.getDeviceId(this), registerBean.getPhoneNum(), registerBean.getPassword());
                } else {
                    showToast(loginInfo.getMsg());
                }
                break;
            case 1001:
                // Tag 1001 handles only status 200. Any other status falls through to break with
                // no message.
                if (loginInfo.getStatus() == 200) {
                    LoginBean loginBean = loginInfo.getData();
                    // The token is stored under "app_token" before the whole LoginBean is saved.
                    // Offline messages are configured only after both are saved.
                    SpUtils.putString("app_token", loginBean.getAppUser().getToken());
                    SpUtils.saveLoginBean(loginBean);
                    Baseapplicton.configureOfflineMessages();
                    // All three checks must equal 1 for the user to be routed to UserPayActivity.
                    // If any check differs, for example when Global.isOnline() is 0, the user goes
                    // to MainActivity.
                    if (loginBean.getAppUser().getSex() == 1 && Global.isOnline() == 1 && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                        ARouter.getInstance().build("/ui/user/UserPayActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/MainActivity").navigation();
                    }
                    //将可能需要关闭的activity关闭
                    closeActivity();
                    finish();
                }

                break;
        }
    }

    @Override
    public void hideLoading() {
        AppUtils2.dismissProgressDialog();
    }

    public final void closeActivity() {
        // LoginselectActivity is closed only when Global.isOnline() is 0 or the stored login's sex
        // is 2. The four registration activities are closed whenever they are found.
        if (Baseapplicton.getActivity(LoginselectActivity.class.getSimpleName()) != null && (Global.isOnline() == 0 || UserManager.getInstance().getLoginBean().getAppUser().getSex() == 2)) {
            Baseapplicton.getActivity(LoginselectActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivity(RegisterPhoneActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivity(RegisterPhoneActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivity(RegisterUserInfoActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivity(RegisterUserInfoActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivity(RegisterAutoActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivity(RegisterAutoActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivity(RegisterCodeActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivity(RegisterCodeActivity.class.getSimpleName()).finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> loginInfo) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> loginInfo) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_cardset;
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        // The top-right "完成" button becomes the submit action handled in onViewClicked.
        tvTopRight.setText("完成");
        tvTopRight.setBackgroundResource(R.mipmap.bg_new_overall_dialog_private_ok);
        tvTopTitle.setText("编辑名片");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // A new presenter is attached to this activity, so its callbacks reach onLoginResult and
        // the other LoginView methods.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        uploadUtils = new UpLoadUtils();
        voicePlayer = AudioPlayerUtils.getInstance();
        // Playback ending resets the play state and restores the full-duration label, which the
        // countdown had changed. It also shows the idle frame and stops the animation.
        voicePlayer.setOnCompletionListener(new AudioPlayerUtils.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                tvActivityYuyin.setText(AudioPlayerUtils.formatDuration(voiceDuration));
                ivYuyin1.setImageResource(R.mipmap.certify_sound_playing_3);
                if (voiceAnim != null) {
                    voiceAnim.stop();
                }
            }
        });

        // Fills provinces and cities from the asset city.plist when subscribe() is called at the
        // end. The emitter never emits, so the lists are the only output.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                provinces = new ArrayList<>();
                cities = new ArrayList<>();
                NSArray array;
                // The try-with-resources closes the asset stream once the plist is parsed. A parse
                // or open failure leaves provinces and cities as empty lists.
                try (InputStream plistStream = EditCardInfoActivity.this.getAssets().open("city.plist")) {
                    array = (NSArray) PropertyListParser.parse(plistStream);
                }
                for (int i = 0; i < array.count(); i++) {
                    NSDictionary pDict = (NSDictionary) array.objectAtIndex(i);
                    // Each array entry is a dictionary whose first key is taken as the province
                    // and whose value under that key is the city array. Any other keys in the same
                    // dictionary are ignored.
                    String[] keys = pDict.allKeys();
                    provinces.add(keys[0]);
                    Object[] cityArray = (Object[]) pDict.get(keys[0]).toJavaObject();
                    List<String> cityList = new ArrayList<>();
                    for (Object aCityArray : cityArray) {
                        cityList.add(aCityArray.toString());
                    }
                    // Adding to cities in the same iteration as provinces keeps the two lists
                    // index-aligned.
                    cities.add(cityList);
                }
            }
        }).subscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is read, so no field
        // changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 188 is the code openPictureSelector passes to forResult. Only the first selected
            // item is used, taking its crop path when present and otherwise the path from
            // getAndroidQToPath.
            case 188:
                if (data == null) {
                    return;
                }
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                AppUtils2.logFooter("path==>" + selectedMedia.get(0).getCutPath());
                ArrayList<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(selectedMedia.get(0).getCutPath())) {
                    givCardImg.e(selectedMedia.get(0).getCutPath(), R.mipmap.zhanweitu_fang, 6);
                    list.add(selectedMedia.get(0).getCutPath());
                } else {
                    givCardImg.e(selectedMedia.get(0).getAndroidQToPath(), R.mipmap.zhanweitu_fang, 6);
                    list.add(selectedMedia.get(0).getAndroidQToPath());
                }
                // cardImg is set only when the upload returns at least one entry. An empty result
                // leaves the earlier value, so submit can still reject a missing photo.
                UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> result) throws Exception {
                        if (result.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> info = result.get(0);
                        registerBean.setCardImg(info.getUrl());
                    }
                });
                break;
            // 18 is the request for the user's own type. The type text and its icon are both
            // stored.
            case 18:
                String typeStr = data.getStringExtra("user_type");
                String imgStr = data.getStringExtra("user_type_icon");
                tvUserMytypeValue.setText(typeStr);
                registerBean.setMyType(typeStr);
                registerBean.setXiaoImg(imgStr);
                break;
            case 19:// 所喜欢的类型
                String typeStrLike = data.getStringExtra("user_type");
                tvUserLiketypeValue.setText(typeStrLike);
                registerBean.setLikeType(typeStrLike);
                break;
            // 20 is the skills request. The returned string is shown as is and stored as the
            // friend-making skill.
            case 20:
                String jinengStr = data.getStringExtra("jineng_data");
                tvUserJinengValue.setText(jinengStr);
                registerBean.setMakeFiendSkill(jinengStr);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // The player is a shared instance, so its listener is cleared here. Otherwise the
        // anonymous listener would keep referring to this activity's views after destroy.
        super.onDestroy();
        if (voicePlayer != null) {
            voicePlayer.setOnCompletionListener(null);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.ll_user_mytype, R.id.ll_user_liketype, R.id.ll_user_adress,
            R.id.ll_user_jineng, R.id.ll_user_voice, R.id.ll_user_pic, R.id.ll_yuyin_layout, R.id.iv_delete,
            R.id.giv_card_img, R.id.ll_my_time,R.id.ll_card_extra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Checks run in a fixed order: card image, my type, liked type, city, skill, then
            // voice. The first empty field shows its toast and stops submission. The voice is
            // required only when sex is 2.
            case R.id.tv_top_right:
                if (TextUtils.isEmpty(registerBean.getCardImg())) {
                    showToast("请选择名片照片");
                    return;
                }
                if (TextUtils.isEmpty(registerBean.getMyType())) {
                    showToast("请选择我的类型");
                    return;
                }
                if (TextUtils.isEmpty(registerBean.getLikeType())) {
                    showToast("请选择喜欢类型");
                    return;
                }
                if (TextUtils.isEmpty(registerBean.getCity())) {
                    showToast("请选择您的坐标");
                    return;
                }
                if (TextUtils.isEmpty(registerBean.getMakeFiendSkill())) {
                    showToast("请选择您的交友技能");
                    return;
                }
                if (TextUtils.isEmpty(registerBean.getVoice()) && registerBean.getSex() == 2) {
                    showToast("语音老板说了要必传");
                    return;
                }
                submitCardInfo();
                break;
            case R.id.ll_user_mytype:
                UserTypeActivity.startForResult(this, registerBean.getSex(), 18);
                break;
            case R.id.ll_user_liketype:
                int sex = registerBean.getSex();
                // The liked-type picker opens with the other sex value. Sex 1 gives 2, sex 2 gives
                // 1, and any value other than 1 gives 1.
                int otherSex = 1 != sex ? 1 : 2;
                UserTypeActivity.startForResult(this, otherSex, 19);
                break;
            case R.id.ll_user_adress:
                showAddressPicker();
                break;
            case R.id.ll_user_jineng:
                JinengActivity.startForResult(EditCardInfoActivity.this, registerBean.getSex(), 20);
                break;
            case R.id.ll_user_pic:
                openPictureSelector();
                break;
            case R.id.ll_user_voice:
                showVoiceRecorder();
                break;
            case R.id.ll_yuyin_layout:
                // Starting playback reads the uploaded voice URL and the stored length string. It
                // then starts the frame animation and a label countdown from voiceDuration.
                if (!playing) { // 播放
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(registerBean.getVoice());
                    item.setLength(Integer.parseInt(registerBean.getVoiceTime()));
                    voicePlayer.play(item);
                    playing = true;
                    if (voiceAnim == null) {
                        voiceAnim = ViewAnimUtils.startFrameAnimation(ivYuyin1, playingIcons, 320, true);
                    } else {
                        voiceAnim.start();
                    }
                    AudioPlayerUtils.startCountDown(tvActivityYuyin, voiceDuration);
                } else { // 停止播放
                    // A manual stop does not reset the label, because only the completion listener
                    // restores the full duration.
                    voicePlayer.stop();
                    playing = false;
                    if (voiceAnim != null) {
                        voiceAnim.stop();
                    }
                }
                break;
            case R.id.iv_delete:
                // The cancel action is null, so only the confirm button changes anything.
                // Confirming clears all four voice fields and hides the voice row and delete icon.
                AppUtils2.showTwoButtonDialog(this, "温馨提示", "您确认要删除这段录音么？", "取消", "确认", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 删除语音
                                registerBean.setVoice("");
                                // 时长
                                registerBean.setVoiceTime("");
                                // 空间
                                registerBean.setVoiceBucket("");
                                // key
                                registerBean.setVoiceKey("");
                                llYuyinLayout.setVisibility(View.GONE);
                                ivDelete.setVisibility(View.GONE);
                            }
                        });
                break;
            case R.id.giv_card_img:
                // A selection from request 188 opens a preview at index 0. Without one, the tap
                // opens the picker, just like the photo row.
                if (selectedMedia != null) {
                    // 预览图片
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .imageEngine(GlideImageEngine.getInstance())// 图片加载引擎
                            .openExternalPreview(0, selectedMedia);
                } else {
                    openPictureSelector();
                }
                break;
            case R.id.ll_my_time:// 我的空闲时间
                showMyTimeDialog();
                break;
            case R.id.ll_card_extra:// 名片 备注
                showCardExtraDialog();
                break;
        }
    }

    /**
     * 打开 图片选择器
     */
    public void openPictureSelector() {
        // Single-image selection with cropping on, starting at a 1:1 frame the user may resize.
        // The result arrives in onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)// 裁剪比 上限制1比1比例
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .forResult(188);//结果回调onActivityResult code
    }

    public final void submitCardInfo() {
        // Fixed values for comeFrom, mobile and sysNum, plus this device's id, are written into
        // the bean on every submit.
        registerBean.setComeFrom(10);
        registerBean.setMobile("2");
        registerBean.setSysNum("5");
        registerBean.setEquipmentId(DeviceUtils.getDeviceId(this));
        // The sign is computed from the sex, nick and age values joined together. Any later change
        // to those three would make the sign disagree with the bean.
        registerBean.setSign(SignUtils.sign(registerBean.getSex() + registerBean.getNick() + registerBean.getAge()));
        // A default head image URL is used only when the bean has none.
        if (TextUtils.isEmpty(registerBean.getUserHeads())) {
            registerBean.setUserHeads("https://images.example/quntongzhi2.png");
        }
        // The response is handled in onLoginResult.
        presenter.register(registerBean);
    }

}
