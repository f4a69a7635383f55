/*
 * Composes and publishes a post made of text, an optional location and one kind of media: up to
 * four images, one video or one voice recording. The pickers, the record dialog and the location
 * screen fill this activity's fields, and mediaType records which add button was pressed. On
 * publish, submitMedia uploads the chosen media through UpLoadUtils. The upload callback then
 * calls buildDynamicModel, which turns the shared fields into a DynamicModel and hands it to the
 * DynamicPresenter, and onDynamicResult handles the returned status. initView creates the
 * presenter, uploader, audio player and image adapter that the other methods use, so it must run
 * before any of them.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.adapter.ImageAdapter;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.DynamicModel;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.ui.activity.user.AuthenticationActivity;
import com.galnotix.xyapp.view.RecordAudioDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.AudioPlayerUtils;
import unnamed.CommentMsgView;
import unnamed.DeviceUtils;
import unnamed.DialogManager;
import unnamed.AppUtils2;
import unnamed.DynamicPresenter;
import unnamed.GlideImageEngine;
import unnamed.JsonUtils;
import io.reactivex.rxjava3.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Of the view callbacks it implements, only onDynamicResult, showLoading and hideLoading do any
 * work; the banner, list and error callbacks are empty.
 */
public class AddDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_content)
    public TextInputEditText etContent;
    @BindView(R.id.iv_add_pic)
    public ImageView ivAddPic;
    @BindView(R.id.iv_add_video)
    public ImageView ivAddVideo;
    @BindView(R.id.iv_add_voice)
    public ImageView ivAddVoice;
    @BindView(R.id.gv_pic_layout)
    public GridView gvPicLayout;
    @BindView(R.id.ll_media_layout)
    public LinearLayout llMediaLayout;

    @BindView(R.id.tv_cancel)
    public RoundTextView tvCancel;

    @BindView(R.id.cv_video_layout)
    public CardView cvVideoLayout;
    @BindView(R.id.iv_video_pic)
    public ImageView ivVideoPic;

    @BindView(R.id.ll_play_voice)
    public LinearLayout llPlayVoice;

    //语音布局
    public int voiceDuration = 0;
    /**
     * Created in initView. Its completion listener resets isPlaying and the label, and onDestroy
     * releases it.
     */
    public AudioPlayerUtils audioPlayer;//音频播放工具类
    @BindView(R.id.cl_voice_layout)
    public ConstraintLayout clVoiceLayout;
    @BindView(R.id.iv_play_icon)
    public ImageView ivPlayIcon;
    @BindView(R.id.tv_voice_time)
    public TextView tvVoiceTime;
    /**
     * Toggled by taps on ll_play_voice and set back to false by the player's completion listener,
     * so the next tap starts playback again.
     */
    public boolean isPlaying = false;//语音是否正在播放


    /**
     * Read from SpUtils in initView. buildDynamicModel dereferences getAppUser() for the id and
     * token, so publishing needs a stored login.
     */
    public LoginBean loginUser;

    @BindView(R.id.tv_adress_dynamic)
    public TextView tvAddress;
    /**
     * These location fields stay empty strings, and are sent that way, until an OK location result
     * fills them; an OK result without data empties them again.
     */
    public String province = "";//省份
    public String city = "";//城市
    public String latitude = "";//纬度
    public String longitude = "";//经度
    public String site = "";//地点

    public UpLoadUtils uploader;
    /**
     * Set when an add button is tapped, not when the picker returns. submitMedia switches on it,
     * and buildDynamicModel sends it as multimediaType.
     */
    public int mediaType = 1;//1:视频，2:音频，3:图片资源
    /**
     * Set in onActivityResult to show which LocalMedia field supplied videoPath. It is read only
     * in the error toasts of uploadVideo.
     */
    public String mediaSourceType = "1";//1:仅图片 2:video的compressPath 3:video的AndroidQToPath  4:video的realPath 5:video的path

    /**
     * Holds the local file path. uploadVideo sets the uploaded URL only while building the
     * request that buildDynamicModel sends.
     */
    public String videoPath;//视频地址
    /**
     * Filled from the video upload result, copied into the request, and set to null by the cancel
     * button.
     */
    public String videoBucket;
    public String videoKey;

    /**
     * Replaced by the picker's list on each image result and handed to the adapter, so grid
     * positions index this list directly.
     */
    public List<LocalMedia> mediaList;//添加图片数据
    public ImageAdapter adapter;

    /**
     * Assigned only in the uploadImages callback and set to null on cancel. buildDynamicModel maps
     * up to four entries to the image slots and signs with the first entry's URL.
     */
    public List<UploadFileInfo<String>> uploadedFiles;//上传返回的实体


    /**
     * Local recording path. uploadVoice sets the uploaded URL only while building the request.
     */
    public String voicePath;//语音地址
    /**
     * Filled from the voice upload result, copied into the request, and set to null by the cancel
     * button.
     */
    public String voiceBucket;
    public String voiceKey;


    /**
     * Start as empty lists and are replaced only by lists stored in SpUtils. They are passed to
     * the auth tip dialog when publishing returns status 409.
     */
    public List<String> authDataFirst;
    public List<String> authDataSecond;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; every view field stays null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base activity has been destroyed.
        audioPlayer.release();
    }

    @Override
    public void initView() {
        tvTopTitle.setText("发布动态");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("发布");
        tvTopRight.setTextColor(Color.WHITE);
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);

        // The voice card stays hidden until a recording completes.
        clVoiceLayout.setVisibility(View.GONE);


        presenter = new DynamicPresenter();
        // Attaching makes this activity the view that the presenter reports to.
        presenter.attachView(this);//绑定View



        loginUser = SpUtils.getLoginBean();
        uploader = new UpLoadUtils();


        authDataFirst = new ArrayList<>();
        authDataSecond = new ArrayList<>();

        // A stored list replaces the empty default; when nothing is stored, the empty list stays
        // in place.
        if (SpUtils.getList("xb_renzheng_data1", String.class) != null) {
            authDataFirst = SpUtils.getList("xb_renzheng_data1", String.class);
        }
        if (SpUtils.getList("xb_renzheng_data2", String.class) != null) {
            authDataSecond = SpUtils.getList("xb_renzheng_data2", String.class);
        }

        audioPlayer = AudioPlayerUtils.getInstance();
        // When playback ends, this puts the full duration and the play icon back in place of the
        // countdown and the pause icon.
        audioPlayer.setOnCompletionListener(new AudioPlayerUtils.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                tvVoiceTime.setText(AudioPlayerUtils.formatDuration(voiceDuration));
                ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
            }
        });

        mediaList = new ArrayList<>();
        adapter = new ImageAdapter(this, mediaList, 0);
        // The limit of 4 matches openImagePicker's maxSelectNum(4) and the four image slots in
        // buildDynamicModel.
        adapter.setMaxCount(4);
        adapter.setData(mediaList);

        adapter.setOnAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openImagePicker();
            }
        });

        adapter.setOnPreviewListener(new ImageAdapter.OnPreviewListener() {
            @Override
            public void onPreview(int position) {
                previewImage(position);
            }
        });

        adapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position comes from the adapter, which was handed mediaList, so it indexes
                // this list. Passing the list to setData again makes the grid redraw.
                mediaList.remove(position);
                adapter.setData(mediaList);
            }
        });
        gvPicLayout.setAdapter(adapter);
    }

    /**
     * 选择视频
     */
    public void openVideoPicker() {
        // Request code 2 is matched in onActivityResult. Compression is on, which is why that
        // handler checks compressPath first; the 5 and 120 second limits are passed to the picker.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .isCompress(true)
                .videoMinSecond(5)
                .videoMaxSecond(120)
                .forResult(2);
    }

    public void openImagePicker() {
        // selectionData pre-checks the current picks, so reopening the picker edits the set.
        // Result 188 then replaces mediaList with the new selection.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(4)
                .selectionData(mediaList)
                .forResult(188);
    }

    public void previewImage(int position) {
        // The position is an index into mediaList, the same list that the grid shows.
        PictureSelector.create(AddDynamicActivity.this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(position, mediaList);
    }

    /**
     * Reads every field at the moment it is called, so the upload callbacks set the uploaded URLs
     * before calling it and put the local paths back afterwards. The sign covers the user id
     * followed by the first uploaded image URL: for id 42 and first URL "u1" it signs "42u1", and
     * with no uploaded images it signs just "42".
     */
    public final DynamicModel buildDynamicModel() {
        DynamicModel dynamicModel = new DynamicModel();
        dynamicModel.setMobile(2);
        dynamicModel.setAppVersion(AppUtils2.getVersionName(this)+"");
        String by = "";
        if (uploadedFiles != null && uploadedFiles.size() > 0) {
            by = uploadedFiles.get(0).getUrl();
        }
        dynamicModel.setSign(SignUtils.sign(loginUser.getAppUser().getId() + by));
        dynamicModel.setToken(loginUser.getAppUser().getToken());

        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(etContent.getText().toString());
        trendsBean.setUserId(loginUser.getAppUser().getId());
        trendsBean.setProvince(province);
        trendsBean.setCity(city);
        trendsBean.setLatitude(latitude);
        trendsBean.setLongitude(longitude);
        trendsBean.setSite(site);

        trendsBean.setTrendsType("1");

        // The video and voice fields are both copied whatever mediaType is; the receiving side is
        // left to use the one that matches multimediaType.
        trendsBean.setVideo(videoPath);
        trendsBean.setVideoBucket(videoBucket);
        trendsBean.setVideoKey(videoKey);

        trendsBean.setVoice(voicePath);
        trendsBean.setVoiceKey(voiceKey);
        trendsBean.setVoiceBucket(voiceBucket);

        trendsBean.setMultimediaType(mediaType);
        // A duration is sent only for voice posts; video and image posts leave multimediaTime
        // unset.
        if (mediaType == 2) {
            //语音时长
            trendsBean.setMultimediaTime(voiceDuration + "");
        }


        // image1 gets an empty string first, so it is never null even without images. The switch
        // fills one slot per uploaded file: with 3 files, image1 to image3 take indexes 0 to 2 and
        // image4 stays unset. A size of 0 or above 4 matches no case, which leaves only the empty
        // image1.
        trendsBean.setImage1("");
        if (uploadedFiles != null) {
            switch (uploadedFiles.size()) {
                case 1:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());
                    break;
                case 2:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());

                    trendsBean.setImage2(uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(uploadedFiles.get(1).getKey());
                    break;
                case 3:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());

                    trendsBean.setImage2(uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(uploadedFiles.get(1).getKey());

                    trendsBean.setImage3(uploadedFiles.get(2).getUrl());
                    trendsBean.setImage3Bucket(uploadedFiles.get(2).getBucket());
                    trendsBean.setImage3Key(uploadedFiles.get(2).getKey());
                    break;
                case 4:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());

                    trendsBean.setImage2(uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(uploadedFiles.get(1).getKey());

                    trendsBean.setImage3(uploadedFiles.get(2).getUrl());
                    trendsBean.setImage3Bucket(uploadedFiles.get(2).getBucket());
                    trendsBean.setImage3Key(uploadedFiles.get(2).getKey());

                    trendsBean.setImage4(uploadedFiles.get(3).getUrl());
                    trendsBean.setImage4Bucket(uploadedFiles.get(3).getBucket());
                    trendsBean.setImage4Key(uploadedFiles.get(3).getKey());
                    break;
            }
        }
        dynamicModel.setTrends(trendsBean);
        return dynamicModel;
    }

    /**
     * 录音
     */
    public final void recordVoice() {
        // Hides the keyboard so it does not cover the record dialog.
        DeviceUtils.hideKeyboard(AddDynamicActivity.this);

        RecordAudioDialogFragment recordDialog = RecordAudioDialogFragment.newInstance();
        recordDialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        recordDialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                recordDialog.dismiss();
            }
        });

        recordDialog.setOnCompleListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int duration, String filePath) {
                // On completion the voice card replaces the add buttons, and the local file path
                // and duration are stored. mediaType was already set to 2 when the add button was
                // tapped.
                tvVoiceTime.setText(AudioPlayerUtils.formatDuration(duration));

                clVoiceLayout.setVisibility(View.VISIBLE);
                llMediaLayout.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                voicePath = filePath;
                voiceDuration = duration;
            }
        });
    }

    /**
     * 上传视频
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVideo(final String path) {
        // With no path there is nothing to upload. Because mediaType starts at 1, publishing with
        // images but without ever tapping add image also lands here, with videoPath still null.
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到视频文件，请重试！tag == >" +mediaSourceType);
            return;
        }

        AppUtils2.showLoadingDialogWithMessage(AddDynamicActivity.this, "视频上传中,请稍等。。。");

        // onErrorComplete turns the error into completion after doOnError has run, so the bare
        // subscribe() call never passes an unhandled error to RxJava's global handler.
        uploader.upLoadFile(path, QinNiusYunUtils.VIDEO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo fileInfo) throws Throwable {
                        // Closes the upload dialog before opening the publishing one, so only one
                        // dialog shows at a time.
                        AppUtils2.dismissProgressDialog();
                        AppUtils2.logFooter("path===>"+path);

                        videoPath = fileInfo.getUrl();
                        videoBucket = fileInfo.getBucket();
                        videoKey = fileInfo.getKey();


                        AppUtils2.showLoadingDialogWithMessage(AddDynamicActivity.this, "正在发布,请稍等。。。");
                        DynamicModel dynamicModel = buildDynamicModel();
                        // Putting the local path back keeps the video card's playback, and a
                        // second publish through submitMedia, pointed at the local file rather
                        // than the uploaded URL.
                        videoPath = path;
                        presenter.addDynamic(dynamicModel); // 上传成功 走发布接口
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // new Handler() binds to the Looper of the thread that delivers the error,
                        // and the dialog dismissal and the toast run when message 100 is handled
                        // on it.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);

                                AppUtils2.logFooter("-----erorr====>"+throwable.getMessage());
                                // Only message 100 is acted on, and removeMessages drops any
                                // queued copies so the toast appears once.
                                if (msg.what == 100) {
                                    AppUtils2.dismissProgressDialog();
                                    showToast("上传失败,请重新上传2 tag == >"+mediaSourceType+" by==>"+throwable.getMessage());
                                    removeMessages(100);
                                }
                            }
                        }.sendEmptyMessage(100);
                    }
                }).onErrorComplete().subscribe();
    }


    /**
     * 上传语音
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVoice(final String path) {
        // Same flow as uploadVideo, but it uploads to the AUDIO target and its toasts carry no
        // source tag.
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到音频文件，请重试！");
            return;
        }

        AppUtils2.showLoadingDialogWithMessage(AddDynamicActivity.this, "数据上传中,请稍等。。。");

        uploader.upLoadFile(path, QinNiusYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo fileInfo) throws Throwable {
                        AppUtils2.dismissProgressDialog();
                        AppUtils2.logFooter("------succss----");
                        voicePath = fileInfo.getUrl();
                        voiceBucket = fileInfo.getBucket();
                        voiceKey = fileInfo.getKey();

                        AppUtils2.showLoadingDialogWithMessage(AddDynamicActivity.this, "发布中...");
                        DynamicModel dynamicModel = buildDynamicModel();
                        // Putting the local recording path back lets ll_play_voice keep playing
                        // the local file after publishing starts.
                        voicePath = path;
                        presenter.addDynamic(dynamicModel); // 上传成功 走发布接口
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 100) {
                                    AppUtils2.dismissProgressDialog();
                                    // This failure toast goes through the picture library's
                                    // ToastUtils rather than showToast.
                                    ToastUtils.s(AddDynamicActivity.this, "上传失败,请重新上传");
                                    removeMessages(100);
                                }
                            }
                        }.sendEmptyMessage(100);
                    }
                }).onErrorComplete().subscribe();
    }

    /**
     * 提交的时候，如果有音频或者视频,（不支持同时发布）
     * 先上传音频文件或者视频文件。在上传完成后提交数据接口
     * 如果有图片，先上传多张图片，在里面提交接口
     */
    public final void submitMedia() {
        // Only one upload path runs per publish. Any mediaType other than 1, 2 or 3 does nothing.
        switch (mediaType) {
            case 1: // 视频
                uploadVideo(videoPath);
                break;
            case 2: // 音频
                uploadVoice(voicePath);
                break;
            case 3: // 图片
                uploadImages();
                break;
            default:
        }
    }

    /**
     * 上传图片
     */
    public final void uploadImages() {
        // Builds one local path per selected image. On Android Q and later a non-empty
        // androidQToPath is used; otherwise realPath is used. For example, on API 28 every entry
        // uses realPath.
        ArrayList<String> imageUrls = new ArrayList<>();
        if(mediaList!=null){
            for (int i = 0; i < mediaList.size(); i++) {
                if (!TextUtils.isEmpty(mediaList.get(i).getAndroidQToPath()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageUrls.add(mediaList.get(i).getAndroidQToPath());
                } else {
                    imageUrls.add(mediaList.get(i).getRealPath());
                }
            }
        }

        // An empty result list is treated as failure and nothing is published. Otherwise the list
        // is stored first, because buildDynamicModel reads it from the field.
        UpLoadUtils.uploadImages(AddDynamicActivity.this, QinNiusYunUtils.ICON, imageUrls, uploadedFiles -> {
            if (uploadedFiles.size() == 0) {
                showToast("图片上传失败，请稍后再试");
            } else {
                this.uploadedFiles = uploadedFiles;
                presenter.addDynamic(buildDynamicModel()); // 上传成功 走发布接口
            }
        });
    }

    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> model) {

    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> t) {

    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> t) {
        // A null tvAddress means the views are no longer bound, so the result is dropped.
        if (tvAddress == null) {
            return;
        }
        if (t == null) {
            return;
        }
        // Status 200 shows a toast and finishes. Status 409 shows an authentication dialog, status
        // 405 offers to open the VIP screen through ARouter, and any other status shows the
        // server's message.
        if (t.getStatus() == 200) {
            showToast("发布成功");
            finish();
        } else if (t.getStatus() == 409) {
            // The stored lists are passed to the dialog even when they are empty.
            if (authDataFirst != null) {
                DialogManager.getInstance().showAuthTipDialog(AddDynamicActivity.this, authDataFirst, authDataSecond);
            } else {
                AppUtils2.showTwoButtonDialog(AddDynamicActivity.this, "温馨提示", t.getMsg(), "取消", "去认证", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(AddDynamicActivity.this, AuthenticationActivity.class));
                    }
                });
            }
        } else {
            if(t.getStatus() == 405){
                AppUtils2.showTwoButtonDialog(AddDynamicActivity.this, "温馨提示", t.getMsg(), "取消", "立即开通", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                    }
                });
            }else{
                showToast(t.getMsg());
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {
        // Closes the AppUtils2 progress dialog.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        // Opens an AppUtils2 loading dialog with the publishing message.
        AppUtils2.showLoadingDialogWithMessage(AddDynamicActivity.this, "正在发布请稍后...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that is not OK is ignored, including a cancelled location pick, so the
        // location-clearing branch runs only for an OK result without data.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2: // 视频选择结果
                // The first non-empty field wins, in the order compressPath, androidQToPath,
                // realPath, path, and mediaSourceType records which one was used. For example, an
                // empty compressPath and a non-empty androidQToPath give tag "3". The video card
                // is shown whatever branch ran.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                    videoPath = selectList.get(0).getCompressPath();
                    mediaSourceType = "2";
                } else if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                    videoPath = selectList.get(0).getAndroidQToPath();
                    mediaSourceType = "3";
                } else if (!TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                    videoPath = selectList.get(0).getRealPath();
                    mediaSourceType = "4";
                } else if (!TextUtils.isEmpty(selectList.get(0).getPath())) {
                    videoPath = selectList.get(0).getPath();
                    mediaSourceType = "5";
                } else {
                    showToast("未能获取到视频地址,请联系工作人员");
                }

                cvVideoLayout.setVisibility(View.VISIBLE);
                llMediaLayout.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case 188: // 图片选择结果
                if (data == null) {
                    return;
                }
                List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                // The field now holds the picker's list, and the adapter gets the same list, so
                // delete and preview positions stay aligned with it.
                mediaList = picList;

                adapter.setData(picList);
                gvPicLayout.setVisibility(View.VISIBLE);
                llMediaLayout.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case 101: // 位置选择结果
                if (data == null) {
                    tvAddress.setText("");
                    province = "";
                    city = "";
                    latitude = "";
                    longitude = "";
                    site = "";
                    return;
                }
                // The PoiItem comes back as JSON in the "poiItem" extra. Its title serves both as
                // the site sent to the server and as the label text, and the coordinates become
                // strings through concatenation.
                PoiItem item = JsonUtils.fromJson(data.getStringExtra("poiItem"), PoiItem.class);
                province = item.getProvinceName();
                city = item.getCityName();
                latitude = item.getLatLonPoint().getLatitude() + "";
                longitude = item.getLatLonPoint().getLongitude() + "";
                site = item.getTitle();
                tvAddress.setText(item.getTitle());

                break;
            default:
        }
    }


    /**
     * A single handler serves all nine clickable views and branches on the view id.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.iv_add_pic, R.id.iv_add_video, R.id.iv_add_voice,
            R.id.tv_cancel, R.id.tv_adress_dynamic, R.id.cv_video_layout, R.id.ll_play_voice
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the chosen media and shows the add buttons again. uploadedFiles and the
            // uploaded keys and buckets are cleared as well.
            case R.id.tv_cancel: // 取消
                llMediaLayout.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);

                gvPicLayout.setVisibility(View.GONE);
                cvVideoLayout.setVisibility(View.GONE);
                clVoiceLayout.setVisibility(View.GONE);

                voicePath = "";
                videoPath = "";
                uploadedFiles = null;
                videoBucket = null;
                videoKey = null;
                voiceBucket = null;
                voiceKey = null;
                if (mediaList != null) {
                    mediaList.clear();
                }
                break;
            case R.id.iv_add_pic: // 添加图片
                // mediaType changes as soon as the picker opens, even if the user then backs out
                // of it.
                openImagePicker();
                mediaType = 3;
                break;

            case R.id.iv_add_video: // 添加视频
                openVideoPicker();
                mediaType = 1;
                break;

            case R.id.cv_video_layout: // 播放视频
                // Plays the local file, since the upload callback puts videoPath back to it after
                // building the request.
                if (TextUtils.isEmpty(videoPath)) {
                    return;
                }
                PictureSelector.create(AddDynamicActivity.this).externalPictureVideo(videoPath);
                break;

            case R.id.iv_add_voice: // 添加音频
                recordVoice();
                mediaType = 2;
                break;

            case R.id.ll_play_voice: // 播放音频
                if (TextUtils.isEmpty(voicePath)) {
                    return;
                }
                // A first tap plays the recording and starts the label countdown; a second tap
                // stops playback and restores the play icon. The label is reset to the full
                // duration only by the completion listener.
                if (!isPlaying) {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(voicePath);
                    item.setLength(voiceDuration);
                    audioPlayer.play(item);
                    isPlaying = true;
                    AudioPlayerUtils.startCountDown(tvVoiceTime, voiceDuration);
                    ivPlayIcon.setImageResource(R.mipmap.zanting);
                } else {
                    audioPlayer.stop();
                    isPlaying = false;
                    ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                }
                break;

            case R.id.iv_top_back: // 返回
                finish();
                break;
            case R.id.tv_adress_dynamic: // 位置
                SelecteLocationActivity.start(AddDynamicActivity.this);
                break;
            case R.id.tv_top_right: // 发布
                // Publishing needs text and at least one of a video path, a voice path or a
                // selected image. submitMedia then chooses the upload by mediaType, not by which
                // of these is present.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容必须填写哦！");
                    return;
                }
                if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(voicePath) && mediaList.size() < 1) {
                    showToast("图片，视频，语音至少上传一种才可以哦！");
                    return;
                }

                submitMedia(); // 发布
                break;

            default:
                break;
        }
    }
}
