package com.galnotix.xyapp.ui.activity.user;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.view.RecordAudioDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.sunfusheng.GlideImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.AccountPresenter;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.AudioPlayerUtils;
import unnamed.DeviceUtils;
import unnamed.GlideImageEngine;
import unnamed.ImageLoader;
import unnamed.LoginView;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.RedPacketAnimator;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.ViewAnimUtils;
import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 编辑资料. 资料 (昵称, 年龄, 地区, 身高, 体重, 星座, 学历, 标签) 用 updateUserInfo 保存,
 * 名片 (爱好, 我的类型, 喜欢类型, 技能, 签名, 语音, 名片图) 用 userSetCard 保存, 都在点 "保存" 时提交;
 * 背景和头像选好后立即上传并保存. 昵称先经 checkNick 检查.
 */
@Route(path = "/ui/user/EditeMyInfoActivity")
public class EditeMyInfoActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    /** 请求的 tag: 9 我的资料, 23 名片 (AccountPresenter 的), 下面是本页自己的 */
    public static final int TAG_UPDATE_INFO = 70;
    public static final int TAG_UPDATE_CARD = 71;
    public static final int TAG_BG_IMAGE = 72;
    public static final int TAG_HEAD_IMAGE = 73;
    public static final int TAG_CHECK_NICK = 74;

    /** 图片选择的请求码 */
    public static final int REQUEST_BG = 101;
    public static final int REQUEST_HEAD = 102;
    public static final int REQUEST_CARD_IMG = 188;
    /** 类型和技能的请求码 (与 EditCardInfoActivity 相同) */
    public static final int REQUEST_MY_TYPE = 18;
    public static final int REQUEST_LIKE_TYPE = 19;
    public static final int REQUEST_SKILL = 20;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.iv_head)
    public GlideImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.cl_age)
    public ConstraintLayout clAge;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.cl_area)
    public ConstraintLayout clArea;
    @BindView(R.id.tv_stature)
    public TextView tvStature;
    @BindView(R.id.cl_stature)
    public ConstraintLayout clStature;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.cl_weight)
    public ConstraintLayout clWeight;
    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;
    @BindView(R.id.cl_constellation)
    public ConstraintLayout clConstellation;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.cl_education)
    public ConstraintLayout clEducation;
    @BindView(R.id.tv_user_aihao_value)
    public TextView tvUserAihaoValue;
    @BindView(R.id.ll_user_aihao)
    public LinearLayout llUserAihao;
    @BindView(R.id.tv_user_mytype_value)
    public TextView tvUserMytypeValue;
    @BindView(R.id.ll_user_mytype)
    public LinearLayout llUserMytype;
    @BindView(R.id.tv_user_liketype_value)
    public TextView tvUserLiketypeValue;
    @BindView(R.id.ll_user_liketype)
    public LinearLayout llUserLiketype;
    @BindView(R.id.tv_user_jineng_value)
    public TextView tvUserJinengValue;
    @BindView(R.id.ll_user_jineng)
    public LinearLayout llUserJineng;
    @BindView(R.id.tv_user_qianming_value)
    public TextView tvUserQianmingValue;
    @BindView(R.id.ll_user_qianming)
    public LinearLayout llUserQianming;
    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;
    @BindView(R.id.iv_yuyin_2)
    public ImageView ivYuyin2;
    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.tv_user_voice_value)
    public TextView tvUserVoiceValue;
    @BindView(R.id.ll_user_voice)
    public LinearLayout llUserVoice;
    @BindView(R.id.iv_user_card_pic)
    public ImageView ivUserCardPic;
    @BindView(R.id.ll_card_img_layout)
    public LinearLayout llCardImgLayout;
    @BindView(R.id.ll_usercard_layout)
    public LinearLayout llUsercardLayout;
    @BindView(R.id.tv_label_0)
    public TextView tvLabel0;
    @BindView(R.id.tv_label_1)
    public TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    public TextView tvLabel2;
    @BindView(R.id.cl_label)
    public ConstraintLayout clLabel;

    /** 登录时存下的用户 (id, token, 性别) */
    public LoginBean loginBean;
    /** 资料, 保存时提交给 updateUserInfo */
    public BaseModel userInfoModel = new BaseModel();
    /** 名片, 保存时提交给 userSetCard */
    public BaseModel cardModel = new BaseModel();
    public int sex = 1;

    public List<String> provinces;
    public List<List<String>> cities;
    public UpLoadUtils uploadUtils;
    public AudioPlayerUtils voicePlayer;
    public boolean playing = false;
    public int voiceDuration = 0;
    public RedPacketAnimator voiceAnim;
    public int[] playingIcons = {
            R.mipmap.certify_sound_playing_1,
            R.mipmap.certify_sound_playing_2,
            R.mipmap.certify_sound_playing_3};
    /** 昵称弹窗的输入框, 随机昵称回来时填进去 */
    public EditText nickInput;
    /** 正在检查的昵称, 检查通过后才用 */
    public String pendingNick;

    public static final String[] CONSTELLATIONS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    public static final String[] EDUCATIONS = {"初中及以下", "高中", "中专", "大专", "本科", "硕士", "博士"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_edite_myinfo;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("编辑资料");
        tvTopRight.setText("保存");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = UserManager.getInstance().getLoginBean();
        sex = loginBean.getAppUser().getSex();
        presenter = new AccountPresenter();
        presenter.attachView(this);
        uploadUtils = new UpLoadUtils();
        voicePlayer = AudioPlayerUtils.getInstance();
        voicePlayer.setOnCompletionListener(new AudioPlayerUtils.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                if (tvActivityYuyin == null) {
                    return;
                }
                tvActivityYuyin.setText(AudioPlayerUtils.formatDuration(voiceDuration));
                ivYuyin1.setImageResource(R.mipmap.certify_sound_playing_3);
                if (voiceAnim != null) {
                    voiceAnim.stop();
                }
            }
        });
        llYuyinLayout.setVisibility(View.GONE);
        loadCities();
        loadMyInfo();
        loadMyCard();
    }

    /**
     * 我的资料 (myPage2), 结果 tag 9
     */
    public final void loadMyInfo() {
        String userId = loginBean.getAppUser().getId();
        BaseModel model = new BaseModel();
        model.setUserId(userId);
        model.setSign(SignUtils.sign(userId));
        model.setToken(loginBean.getAppUser().getToken());
        presenter.getMyInfo(model);
    }

    /**
     * 我的名片, 结果 tag 23
     */
    public final void loadMyCard() {
        String userId = loginBean.getAppUser().getId();
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setOtherId(userId);
        model.setUserId(userId);
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(userId + userId));
        presenter.getCardInfo(model);
    }

    /**
     * 省市数据 (assets/city.plist), 在后台线程解析
     */
    public final void loadCities() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                List<String> provinceList = new ArrayList<>();
                List<List<String>> cityLists = new ArrayList<>();
                NSArray array;
                try (InputStream plistStream = getAssets().open("city.plist")) {
                    array = (NSArray) PropertyListParser.parse(plistStream);
                }
                for (int i = 0; i < array.count(); i++) {
                    NSDictionary pDict = (NSDictionary) array.objectAtIndex(i);
                    String[] keys = pDict.allKeys();
                    provinceList.add(keys[0]);
                    Object[] cityArray = (Object[]) pDict.get(keys[0]).toJavaObject();
                    List<String> cityList = new ArrayList<>();
                    for (Object aCity : cityArray) {
                        cityList.add(aCity.toString());
                    }
                    cityLists.add(cityList);
                }
                cities = cityLists;
                provinces = provinceList;
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(o -> {
                }, throwable -> AppUtils2.logFooter("city.plist===>" + throwable));
    }

    /**
     * 资料页数据: 头像, 背景, 昵称, 年龄, 地区, 星座, 身高, 体重, 学历, 标签
     */
    public final void bindUserInfo(LoginBean info) {
        LoginBean.AppUser user = info.getAppUser();
        if (user != null) {
            ivHead.loadCircle(user.getUserheads());
            if (!TextUtils.isEmpty(user.getBgImg())) {
                ImageLoader.getInstance().loadImage(this, ivLogo, user.getBgImg());
            }
            tvName.setText(user.getNick());
            userInfoModel.setNick(user.getNick());
            if (user.getAge() > 0) {
                tvAge.setText(user.getAge() + "岁");
                userInfoModel.setAge(user.getAge());
            }
            if (!TextUtils.isEmpty(user.getProvince()) || !TextUtils.isEmpty(user.getCity())) {
                tvArea.setText(AppUtils2.nullToEmpty(user.getProvince()) + "-" + AppUtils2.nullToEmpty(user.getCity()));
            }
            userInfoModel.setProvince(user.getProvince());
            userInfoModel.setCity(user.getCity());
            tvConstellation.setText(user.getConstellation());
            userInfoModel.setConstellation(user.getConstellation());
        }
        LoginBean.UserDesc desc = info.getUserDesc();
        if (desc != null) {
            if (desc.getBodyHeight() > 0) {
                tvStature.setText(desc.getBodyHeight() + "cm");
                userInfoModel.setBodyHeight(desc.getBodyHeight() + "");
            }
            if (desc.getBodyWeight() > 0) {
                tvWeight.setText(desc.getBodyWeight() + "kg");
                userInfoModel.setBodyWeight(desc.getBodyWeight() + "");
            }
            tvEducation.setText(desc.getEducation());
            userInfoModel.setEducation(desc.getEducation());
            showLabels(desc.getLabel());
        }
    }

    /**
     * 名片数据: 爱好, 类型, 技能, 签名, 语音, 名片图
     */
    public final void bindCardInfo(LoginBean card) {
        tvUserAihaoValue.setText(card.getHobby());
        cardModel.setHobby(card.getHobby());
        tvUserMytypeValue.setText(card.getMyType());
        cardModel.setMyType(card.getMyType());
        cardModel.setXiaoImg(card.getXiaoImg());
        tvUserLiketypeValue.setText(card.getLikeType());
        cardModel.setLikeType(card.getLikeType());
        tvUserJinengValue.setText(card.getMakeFiendSkill());
        cardModel.setMakeFiendSkill(card.getMakeFiendSkill());
        tvUserQianmingValue.setText(card.getSignature());
        cardModel.setSignature(card.getSignature());
        if (!TextUtils.isEmpty(card.getVoice())) {
            cardModel.setVoice(card.getVoice());
            cardModel.setVoiceTime(card.getVoiceTime() + "");
            voiceDuration = card.getVoiceTime();
            llYuyinLayout.setVisibility(View.VISIBLE);
            tvActivityYuyin.setText(AudioPlayerUtils.formatDuration(voiceDuration));
            tvUserVoiceValue.setText("已录制");
        }
        if (!TextUtils.isEmpty(card.getImg())) {
            cardModel.setCardImg(card.getImg());
            ImageLoader.getInstance().loadImage(this, ivUserCardPic, card.getImg());
        }
    }

    /**
     * 标签用逗号隔开, 最多显示三个
     */
    public final void showLabels(String label) {
        userInfoModel.setLabel(label);
        TextView[] labelViews = {tvLabel0, tvLabel1, tvLabel2};
        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(label)) {
            labels.addAll(Arrays.asList(label.split(",")));
        }
        for (int i = 0; i < labelViews.length; i++) {
            if (i < labels.size()) {
                labelViews[i].setText(labels.get(i));
                labelViews[i].setVisibility(View.VISIBLE);
            } else {
                labelViews[i].setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.iv_logo, R.id.iv_head, R.id.cl_name, R.id.cl_age, R.id.cl_area,
            R.id.cl_stature, R.id.cl_weight, R.id.cl_constellation, R.id.cl_education, R.id.ll_user_aihao,
            R.id.ll_user_mytype, R.id.ll_user_liketype, R.id.ll_user_jineng, R.id.ll_user_qianming,
            R.id.ll_yuyin_layout, R.id.ll_user_voice, R.id.ll_card_img_layout, R.id.cl_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                AppUtils2.showLoadingDialogWithMessage(this, "正在保存...");
                saveUserInfo();
                break;
            case R.id.iv_logo:
                openPictureSelector(REQUEST_BG, false);
                break;
            case R.id.iv_head:
                openPictureSelector(REQUEST_HEAD, true);
                break;
            case R.id.cl_name:
                showNickDialog();
                break;
            case R.id.cl_age:
                List<String> ages = numberItems(18, 70, "岁");
                showPicker("年龄", ages, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvAge.setText(ages.get(options1));
                        userInfoModel.setAge(18 + options1);
                    }
                });
                break;
            case R.id.cl_area:
                showAddressPicker();
                break;
            case R.id.cl_stature:
                List<String> heights = numberItems(140, 210, "cm");
                showPicker("身高", heights, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvStature.setText(heights.get(options1));
                        userInfoModel.setBodyHeight((140 + options1) + "");
                    }
                });
                break;
            case R.id.cl_weight:
                List<String> weights = numberItems(35, 120, "kg");
                showPicker("体重", weights, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvWeight.setText(weights.get(options1));
                        userInfoModel.setBodyWeight((35 + options1) + "");
                    }
                });
                break;
            case R.id.cl_constellation:
                showPicker("星座", Arrays.asList(CONSTELLATIONS), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvConstellation.setText(CONSTELLATIONS[options1]);
                        userInfoModel.setConstellation(CONSTELLATIONS[options1]);
                    }
                });
                break;
            case R.id.cl_education:
                showPicker("学历", Arrays.asList(EDUCATIONS), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvEducation.setText(EDUCATIONS[options1]);
                        userInfoModel.setEducation(EDUCATIONS[options1]);
                    }
                });
                break;
            case R.id.ll_user_aihao:
                showTextDialog("爱好", "请输入您的爱好", cardModel.getHobby(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        tvUserAihaoValue.setText(text);
                        cardModel.setHobby(text);
                    }
                });
                break;
            case R.id.ll_user_mytype:
                UserTypeActivity.startForResult(this, sex, REQUEST_MY_TYPE);
                break;
            case R.id.ll_user_liketype:
                // 喜欢的类型取异性的类型
                UserTypeActivity.startForResult(this, sex == 1 ? 2 : 1, REQUEST_LIKE_TYPE);
                break;
            case R.id.ll_user_jineng:
                JinengActivity.startForResult(this, sex, REQUEST_SKILL);
                break;
            case R.id.ll_user_qianming:
                showTextDialog("个性签名", "请输入个性签名", cardModel.getSignature(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        tvUserQianmingValue.setText(text);
                        cardModel.setSignature(text);
                    }
                });
                break;
            case R.id.ll_user_voice:
                showVoiceRecorder();
                break;
            case R.id.ll_yuyin_layout:
                playVoice();
                break;
            case R.id.ll_card_img_layout:
                openPictureSelector(REQUEST_CARD_IMG, true);
                break;
            case R.id.cl_label:
                showTextDialog("标签", "最多三个标签，用逗号隔开", userInfoModel.getLabel(), new TextListener() {
                    @Override
                    public void onText(String text) {
                        String labels = text.replace("，", ",");
                        if (labels.split(",").length > 3) {
                            showToast("最多三个标签哦");
                            return;
                        }
                        showLabels(labels);
                    }
                });
                break;
        }
    }

    /**
     * 保存资料, 成功后再保存名片 (tag 70 → 71)
     */
    public final void saveUserInfo() {
        String userId = loginBean.getAppUser().getId();
        userInfoModel.setUserId(userId);
        userInfoModel.setToken(loginBean.getAppUser().getToken());
        userInfoModel.setSign(SignUtils.sign(userId));
        userInfoModel.setAppVersion(AppUtils2.getVersionName(this));
        userInfoModel.setMobile(2);
        request(presenter.userModel.updateUserInfo(userInfoModel), TAG_UPDATE_INFO);
    }

    public final void saveCardInfo() {
        String userId = loginBean.getAppUser().getId();
        cardModel.setUserId(userId);
        cardModel.setToken(loginBean.getAppUser().getToken());
        cardModel.setSign(SignUtils.sign(userId));
        cardModel.setAppVersion(AppUtils2.getVersionName(this));
        cardModel.setMobile(2);
        request(presenter.userModel.updateCardinfo(cardModel), TAG_UPDATE_CARD);
    }

    /**
     * 昵称弹窗: 可以自己填, 也可以取一个随机昵称; 确定后先检查昵称
     */
    public final void showNickDialog() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        nickInput = new EditText(this);
        nickInput.setHint("请输入昵称");
        nickInput.setText(tvName.getText());
        Button randomBtn = new Button(this);
        randomBtn.setText("随机昵称");
        randomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseModel model = new BaseModel();
                model.setSex(sex);
                presenter.getRandomName(model);
            }
        });
        content.addView(nickInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(randomBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(this)
                .setTitle("昵称")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String nick = nickInput.getText().toString().trim();
                    if (TextUtils.isEmpty(nick)) {
                        showToast("昵称不能为空哦！");
                        return;
                    }
                    if (nick.equals(userInfoModel.getNick())) {
                        return;
                    }
                    pendingNick = nick;
                    request(ApiClient.getInstance().getApi().checkNick(nick), TAG_CHECK_NICK);
                })
                .show();
    }

    public interface TextListener {
        void onText(String text);
    }

    /**
     * 一行文字的输入弹窗
     */
    public final void showTextDialog(String title, String hint, String text, final TextListener listener) {
        final EditText input = new EditText(this);
        input.setHint(hint);
        input.setText(text);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onText(input.getText().toString().trim()))
                .show();
    }

    public final List<String> numberItems(int from, int to, String unit) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + unit);
        }
        return items;
    }

    public final void showPicker(String title, List<String> items, OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, listener);
        builder.setTitleText(title);
        builder.setDecorView((ViewGroup) getWindow().getDecorView());
        OptionsPickerView<String> picker = builder.build();
        picker.setPicker(items);
        picker.show();
    }

    /**
     * 省-市 选择器
     */
    public final void showAddressPicker() {
        if (provinces == null || cities == null) {
            showToast("数据加载中，请稍后...");
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String provinceStr = provinces.get(options1);
                String cityStr = cities.get(options1).get(options2);
                tvArea.setText(provinceStr + "-" + cityStr);
                userInfoModel.setProvince(provinceStr);
                userInfoModel.setCity(cityStr);
            }
        });
        builder.setTitleText("地区");
        builder.setDecorView((ViewGroup) getWindow().getDecorView());
        OptionsPickerView<String> picker = builder.build();
        picker.setPicker(provinces, cities);
        picker.setSelectOptions(0, 0);
        picker.show();
    }

    /**
     * 打开图片选择器 (单选)
     */
    public final void openPictureSelector(int requestCode, boolean square) {
        if (square) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(1)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .freeStyleCropEnabled(true)
                    .forResult(requestCode);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(1)
                    .forResult(requestCode);
        }
    }

    /**
     * 选中图片的路径: 有裁剪用裁剪图, 否则用 Android Q 的拷贝, 再否则用原路径
     */
    public final String pickedPath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    /**
     * 上传一张图片, 完成后交给 consumer; 失败提示
     */
    public final void uploadImage(String path, final Consumer<UploadFileInfo<String>> consumer) {
        AppUtils2.showLoadingDialogWithMessage(this, "图片上传中...");
        List<String> list = new ArrayList<>();
        list.add(path);
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> result) throws Throwable {
                if (result.size() == 0) {
                    AppUtils2.dismissProgressDialog();
                    showToast("上传失败,请重新上传");
                    return;
                }
                consumer.accept(result.get(0));
            }
        });
    }

    /**
     * 录语音, 录完上传
     */
    public final void showVoiceRecorder() {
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
                voiceDuration = time;
                uploadVoice(path, time);
            }
        });
    }

    public final void uploadVoice(String path, final int time) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.s(this, "未解析到音频文件，请重试！");
            return;
        }
        AppUtils2.showLoadingDialogWithMessage(this, "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO)
                .to(bindAutoDispose())
                .subscribe(result -> {
                    AppUtils2.dismissProgressDialog();
                    cardModel.setVoice(result.getUrl());
                    cardModel.setVoiceBucket(result.getBucket());
                    cardModel.setVoiceKey(result.getKey());
                    cardModel.setVoiceTime(time + "");
                    llYuyinLayout.setVisibility(View.VISIBLE);
                    tvActivityYuyin.setText(AudioPlayerUtils.formatDuration(time));
                    tvUserVoiceValue.setText("已录制");
                }, throwable -> {
                    AppUtils2.dismissProgressDialog();
                    ToastUtils.s(EditeMyInfoActivity.this, "上传失败,请重新上传");
                });
    }

    /**
     * 点一下播放, 再点停止
     */
    public final void playVoice() {
        if (TextUtils.isEmpty(cardModel.getVoice())) {
            return;
        }
        if (!playing) {
            RecordingItem item = new RecordingItem();
            item.setFilePath(cardModel.getVoice());
            item.setLength(voiceDuration);
            voicePlayer.play(item);
            playing = true;
            if (voiceAnim == null) {
                voiceAnim = ViewAnimUtils.startFrameAnimation(ivYuyin1, playingIcons, 320, true);
            } else {
                voiceAnim.start();
            }
            AudioPlayerUtils.startCountDown(tvActivityYuyin, voiceDuration);
        } else {
            voicePlayer.stop();
            playing = false;
            if (voiceAnim != null) {
                voiceAnim.stop();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_BG: {
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (media == null || media.isEmpty()) {
                    return;
                }
                uploadImage(pickedPath(media.get(0)), info -> {
                    String userId = loginBean.getAppUser().getId();
                    BaseModel model = new BaseModel();
                    model.setUserId(userId);
                    model.setToken(loginBean.getAppUser().getToken());
                    model.setSign(SignUtils.sign(userId));
                    model.setImageAddr(info.getUrl());
                    model.setImageBucket(info.getBucket());
                    model.setImageKey(info.getKey());
                    request(presenter.userModel.setHeaderbg(model), TAG_BG_IMAGE);
                });
                break;
            }
            case REQUEST_HEAD: {
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (media == null || media.isEmpty()) {
                    return;
                }
                uploadImage(pickedPath(media.get(0)), info -> {
                    String userId = loginBean.getAppUser().getId();
                    BaseModel model = new BaseModel();
                    model.setUserId(userId);
                    model.setToken(loginBean.getAppUser().getToken());
                    model.setSign(SignUtils.sign(info.getKey() + userId + info.getBucket() + info.getUrl()));
                    model.setImageAddr(info.getUrl());
                    model.setImageBucket(info.getBucket());
                    model.setImageKey(info.getKey());
                    request(presenter.userModel.uploadHeader(model), TAG_HEAD_IMAGE);
                });
                break;
            }
            case REQUEST_CARD_IMG: {
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (media == null || media.isEmpty()) {
                    return;
                }
                final String path = pickedPath(media.get(0));
                uploadImage(path, info -> {
                    AppUtils2.dismissProgressDialog();
                    cardModel.setCardImg(info.getUrl());
                    cardModel.setCardImgBucket(info.getBucket());
                    cardModel.setCardImgKey(info.getKey());
                    ImageLoader.getInstance().loadImage(this, ivUserCardPic, info.getUrl());
                });
                break;
            }
            case REQUEST_MY_TYPE:
                tvUserMytypeValue.setText(data.getStringExtra("user_type"));
                cardModel.setMyType(data.getStringExtra("user_type"));
                cardModel.setXiaoImg(data.getStringExtra("user_type_icon"));
                break;
            case REQUEST_LIKE_TYPE:
                tvUserLiketypeValue.setText(data.getStringExtra("user_type"));
                cardModel.setLikeType(data.getStringExtra("user_type"));
                break;
            case REQUEST_SKILL:
                tvUserJinengValue.setText(data.getStringExtra("jineng_data"));
                cardModel.setMakeFiendSkill(data.getStringExtra("jineng_data"));
                break;
        }
    }

    /**
     * 本页自己发的请求: 结果标上 tag 交给 onLoginResult, 与 AccountPresenter 的请求一样
     */
    public final void request(Observable<BaseObjectBean<LoginBean>> call, final int tag) {
        call.compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        bean.setTag(tag);
                        onLoginResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        EditeMyInfoActivity.this.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (tag != TAG_UPDATE_INFO) {
                            hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (bean == null || tvTopTitle == null) {
            return;
        }
        switch (bean.getTag()) {
            case 9:
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    bindUserInfo(bean.getData());
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case 23:
                // 还没有名片时名片各行留空, 保存时一并创建
                if (bean.getStatus() == 200 && bean.getData() != null) {
                    bindCardInfo(bean.getData());
                }
                break;
            case TAG_CHECK_NICK:
                if (bean.getStatus() == 200) {
                    tvName.setText(pendingNick);
                    userInfoModel.setNick(pendingNick);
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case TAG_BG_IMAGE:
                if (bean.getStatus() == 200) {
                    showToast("背景设置成功");
                    ImageLoader.getInstance().loadImage(this, ivLogo, bean.getData().getAppUser().getBgImg());
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case TAG_HEAD_IMAGE:
                if (bean.getStatus() == 200) {
                    showToast("头像上传成功");
                    ivHead.loadCircle(bean.getData().getAppUser().getUserheads());
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case TAG_UPDATE_INFO:
                if (bean.getStatus() == 200) {
                    saveCardInfo();
                } else {
                    AppUtils2.dismissProgressDialog();
                    showToast(bean.getMsg());
                }
                break;
            case TAG_UPDATE_CARD:
                if (bean.getStatus() == 200) {
                    updateStoredUser();
                    showToast("保存成功");
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
                break;
        }
    }

    /**
     * 保存成功后把昵称, 年龄, 地区, 星座写回本地存的登录信息, 别的页面读到的就是新的
     */
    public final void updateStoredUser() {
        LoginBean stored = SpUtils.getLoginBean();
        if (stored == null || stored.getAppUser() == null || TextUtils.isEmpty(userInfoModel.getNick())) {
            return;
        }
        stored.getAppUser().setNick(userInfoModel.getNick());
        if (userInfoModel.getAge() > 0) {
            stored.getAppUser().setAge(userInfoModel.getAge());
        }
        stored.getAppUser().setProvince(userInfoModel.getProvince());
        stored.getAppUser().setCity(userInfoModel.getCity());
        stored.getAppUser().setConstellation(userInfoModel.getConstellation());
        SpUtils.saveLoginBean(stored);
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {
        // 随机昵称
        if (bean == null || tvTopTitle == null) {
            return;
        }
        if (bean.getStatus() == 200 && nickInput != null) {
            nickInput.setText(bean.getData());
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void hideLoading() {
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        AppUtils2.dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        if (playing) {
            voicePlayer.stop();
        }
        if (voicePlayer != null) {
            voicePlayer.setOnCompletionListener(null);
        }
        super.onDestroy();
    }
}
