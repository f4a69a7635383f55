/*
 * Shows the signed-in user's photo album in two grids: a public section for albums of type 1 and a
 * private section for type 3, each shown against a cap of 12. loadAlbums fetches the list from the
 * API and posts it to the handler, which splits it into the two lists that back the grid adapters.
 * Tapping a grid's camera cell records the section in selectType and opens the image picker. The
 * picked files are uploaded, and message 101 then builds a save request from uploadedFiles and
 * sends it through the presenter. Presenter results come back in onLoginResult, where a successful
 * upload or delete reloads the album.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.adapter.MyImageAdapter;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.Albums;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.view.NoScorollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.GlideImageEngine;
import unnamed.LoginView;
import unnamed.ResponseObserver;
import unnamed.SignUtils;
import unnamed.UserManager;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * 我的相册
 */
public class MyPicActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    /**
     * The view fields below are assigned by MyPicActivity_ViewBinding and set back to null by its
     * unbind, which is why the async callbacks check tvTopTitle or tvDiscriptPic before touching
     * the screen.
     */
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_open_num)
    public TextView tvOpenNum;
    @BindView(R.id.gv_image)
    public NoScorollGridView gvImage;
    @BindView(R.id.tv_privet_num)
    public TextView tvPrivetNum;
    @BindView(R.id.tv_pic_privte_title)
    public LinearLayout tvPicPrivteTitle;
    @BindView(R.id.gv_image_privte)
    public NoScorollGridView gvImagePrivte;
    @BindView(R.id.tv_discript_pic)
    public TextView tvDiscriptPic;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Backing lists for the two grids, created in initView and handed to the adapters;
     * updateAlbumLists clears and refills them in place and then notifies the adapters.
     */
    public List<Albums> publicAlbums;
    public List<Albums> privateAlbums;
    public MyImageAdapter publicAdapter;
    public MyImageAdapter privateAdapter;
    /**
     * Section of the next upload, 1 for public and 3 for private; the camera-cell listeners set it
     * and saveAlbums passes it on as the album type.
     */
    public int selectType = 1;
    /**
     * Replaced by each picker result in onActivityResult and read once by uploadSelectedImages.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * Set by the upload callback just before message 101 is posted and read by buildAlbumModel, so
     * it must be filled before saving runs.
     */
    public List<UploadFileInfo<String>> uploadedFiles;
    public LoginBean loginBean;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // obj is set by loadAlbums to the response data, which may be null;
                    // updateAlbumLists handles that case.
                    List<Albums> totalAlbums = (List<Albums>) msg.obj;
                    updateAlbumLists(totalAlbums);
                    break;
                case 101:
                    saveAlbums();
                    break;
            }
        }
    };

    /**
     * Opens the picker for images only, allowing at most number picks; the result returns to
     * onActivityResult under request code 188. Example: with 5 public photos the camera cell
     * passes 12 - 5 = 7.
     */
    public void openGallery3(int number) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(number)
                .forResult(188);
    }

    /**
     * Splits the server list by type: type 1 goes to the public list, type 3 to the private list,
     * and any other type is dropped. Example: four type-1 items and two type-3 items show "4/12张"
     * and "2/12张".
     */
    public final void updateAlbumLists(List<Albums> totalAlbums) {
        if (publicAlbums != null) {
            publicAlbums.clear();
        }
        if (privateAlbums != null) {
            privateAlbums.clear();
        }
        // On null or empty input the lists are left cleared, the counters are reset and the
        // adapters are refreshed.
        if (totalAlbums == null || totalAlbums.size() < 1) {
            tvOpenNum.setText("0/12张");
            tvPrivetNum.setText("0/12张");
            publicAdapter.notifyDataSetChanged();
            privateAdapter.notifyDataSetChanged();
            return; // Early return if data is invalid
        }

        for (int i = 0; i < totalAlbums.size(); i++) {
            if (totalAlbums.get(i).getType() == 1) {
                publicAlbums.add(totalAlbums.get(i));
            } else if (totalAlbums.get(i).getType() == 3) {
                privateAlbums.add(totalAlbums.get(i));
            }
        }
        tvOpenNum.setText(publicAlbums.size() + "/12张");
        if (privateAlbums != null) {
            tvPrivetNum.setText(privateAlbums.size() + "/12张");
        }
        publicAdapter.notifyDataSetChanged();
        privateAdapter.notifyDataSetChanged();
    }

    /**
     * Creates one Albums entry per uploaded file, carrying its URL, bucket and key, all tagged
     * with the given type. The sign is computed from the user id combined with the number of
     * uploaded files, so uploadedFiles must be set before this runs.
     */
    public final BaseModel buildAlbumModel(int type) {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + uploadedFiles.size()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        List<Albums> albumList = new ArrayList<>();
        for (int i = 0; i < uploadedFiles.size(); i++) {
            Albums albums = new Albums();
            albums.setPhotoAddr(uploadedFiles.get(i).getUrl());
            albums.setPhotoBucket(uploadedFiles.get(i).getBucket());
            albums.setPhotoKey(uploadedFiles.get(i).getKey());
            albums.setType(type);
            albumList.add(albums);
        }
        baseModel.setAlbums(albumList);
        return baseModel;
    }

    /**
     * Runs only from the handler's 101 case; the presenter's answer comes back through
     * onLoginResult.
     */
    public final void saveAlbums() {
        AppUtils2.logFooter("type == >" + selectType);
        BaseModel baseModel = buildAlbumModel(selectType);
        ((AccountPresenter) presenter).uploadPics(baseModel);
    }


    /**
     * Results are told apart by tag: 40 is the upload result and 41 the delete result. A status of
     * 200 shows a toast and reloads the album. A failed delete shows the server message, while a
     * failed upload shows nothing. A null tvTopTitle means the views are unbound, so late results
     * are dropped.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (tvTopTitle == null) {
            return;
        }
        if (bean != null) {
            int tag = bean.getTag();
            switch (tag) {
                case 40:
                    if (bean.getStatus() == 200) {
                        showToast("图片上传成功");
                        loadAlbums();
                    }
                    break;
                case 41:
                    if (bean.getStatus() == 200) {
                        showToast("删除成功");
                        loadAlbums();
                    } else {
                        showToast(bean.getMsg());
                    }
                    break;
            }
        }
    }


    /**
     * Stops the pull-to-refresh spinner and closes the progress dialog; both are skipped when
     * refreshLayout is null.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }


    @Override
    public void showLoading() {

    }


    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mypic_layout;
    }

    /**
     * The setup order matters. loginBean comes first because every request signs with its user id.
     * The lists must exist before the adapters wrap them, and the presenter must be attached
     * before any listener can call it. loadAlbums comes last, so the adapters exist when
     * updateAlbumLists notifies them.
     */
    @Override
    public void initView() {
        tvTopTitle.setText("我的相册");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = UserManager.getInstance().getLoginBean();
        publicAlbums = new ArrayList<>();
        privateAlbums = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        presenter = new AccountPresenter();
        ((AccountPresenter) presenter).attachView(this);
        publicAdapter = new MyImageAdapter(this, publicAlbums, 0);
        privateAdapter = new MyImageAdapter(this, privateAlbums, 0);
        publicAdapter.replaceAlbums(publicAlbums);
        privateAdapter.replaceAlbums(privateAlbums);
        // When the user's sex value is 1, only the private section's header and grid are hidden
        // and the hint text changes; the private adapter is still set and filled.
        if (loginBean.getAppUser().getSex() == 1) {
            tvPicPrivteTitle.setVisibility(View.GONE);
            gvImagePrivte.setVisibility(View.GONE);
            tvDiscriptPic.setText("长按可删除照片");
        }
        gvImage.setAdapter(publicAdapter);
        gvImagePrivte.setAdapter(privateAdapter);
        publicAdapter.setCameraListener(new MyImageAdapter.CameraClickListener() {
            @Override
            public void onCameraClick() {
                // Records the target section before opening the picker, because the later upload
                // and save steps read selectType to know which section the photos belong to.
                selectType = 1;
                openGallery3(12 - publicAlbums.size());
            }
        });
        publicAdapter.setClickListener(new MyImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int currentPosition) {
                // Preview takes LocalMedia, so the albums are converted in the same order; the
                // clicked position then indexes the same photo.
                AppUtils2.previewImages(MyPicActivity.this, currentPosition, toLocalMedia(publicAlbums));
            }
        });
        publicAdapter.setLongClickListener(new MyImageAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(int currentPosition) {
                // The delete request is built at long-press time, so the confirm click deletes the
                // photo that was pressed. Its sign combines the user id with the photo id.
                BaseModel baseModel = new BaseModel();
                baseModel.setId(publicAlbums.get(currentPosition).getId());
                baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + publicAlbums.get(currentPosition).getId()));
                baseModel.setToken(loginBean.getAppUser().getToken());
                baseModel.setUserId(loginBean.getAppUser().getId());
                // deletePic runs only from the confirm button's listener, and its result arrives
                // as tag 41 in onLoginResult.
                AppUtils2.showTwoButtonDialog(MyPicActivity.this, "温馨提示", "你确定要删除这张照片么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AccountPresenter) presenter).deletePic(baseModel);
                    }
                });
            }
        });
        privateAdapter.setCameraListener(new MyImageAdapter.CameraClickListener() {
            @Override
            public void onCameraClick() {
                // Same flow as the public camera cell, but tags the upload as type 3 and limits
                // picks to 12 minus the private count.
                selectType = 3;
                openGallery3(12 - privateAlbums.size());
            }
        });
        privateAdapter.setClickListener(new MyImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int currentPosition) {
                AppUtils2.previewImages(MyPicActivity.this, currentPosition, toLocalMedia(privateAlbums));
            }
        });
        privateAdapter.setLongClickListener(new MyImageAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(int currentPosition) {
                BaseModel baseModel = new BaseModel();
                baseModel.setId(privateAlbums.get(currentPosition).getId());
                baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + privateAlbums.get(currentPosition).getId()));
                baseModel.setToken(loginBean.getAppUser().getToken());
                baseModel.setUserId(loginBean.getAppUser().getId());
                AppUtils2.showTwoButtonDialog(MyPicActivity.this, "温馨提示", "你确定要删除这张照片么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AccountPresenter) presenter).deletePic(baseModel);
                    }
                });
            }
        });
        // Initial load, done once the adapters are in place.
        loadAlbums();
    }

    /**
     * Builds the upload list, using the Android Q path when it is non-empty and the real path
     * otherwise. The upload callback closes the progress dialog in every case. When at least one
     * file came back, it stores the list and posts message 101, so saving runs through the
     * handler.
     */
    public final void uploadSelectedImages() {
        if (selectedMedia == null) {
            showToast("请选择相册或拍照");
            return;   // Early return if no media selected
        }

        ArrayList<String> imagesToUpload = new ArrayList<>();
        // Prepare image paths
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath())) {
                    imagesToUpload.add(selectedMedia.get(i).getAndroidQToPath());
                } else {
                    imagesToUpload.add(selectedMedia.get(i).getRealPath());
                }
            }
        }
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ALBUM, imagesToUpload, toUpLoads -> {
            if (toUpLoads.size() == 0) {
                AppUtils2.dismissProgressDialog();
            } else {
                AppUtils2.dismissProgressDialog();
                this.uploadedFiles = toUpLoads;
                Message message = new Message();
                message.what = 101;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * A null Intent ends handling at once. Only request code 188, the picker's, is acted on: its
     * selection replaces selectedMedia and starts the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                if (data == null) return;
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                uploadSelectedImages();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Back arrow closes the screen.
     */
    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Wraps each album's photo value as a LocalMedia path, keeping list order so preview positions
     * match. Appending "" turns any photo value into a String.
     */
    public final List<LocalMedia> toLocalMedia(List<Albums> serverImages) {
        List<LocalMedia> selectImages = new ArrayList<>();
        for (Albums media : serverImages) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(media.getPhoto() + "");
            selectImages.add(localMedia);
        }
        return selectImages;
    }

    /**
     * Requests the user's albums, signed with the user id. On status 200 the list is posted to the
     * handler as message 100. Other statuses log and toast the server message. An error ends the
     * refresh and dialog through hideLoading and toasts the error text, while onComplete closes
     * only the dialog. A null tvDiscriptPic drops a response that arrives after unbind.
     */
    @SuppressLint("AutoDispose")
    public final void loadAlbums() {
        ApiClient.getInstance().getApi()
                .getMyAlbums(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getToken(), loginBean.getAppUser().getId())
                .subscribe(new ResponseObserver<BaseObjectBean<List<Albums>>>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (tvDiscriptPic != null) {
                            showToast("" + e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<Albums>> data) {
                        if (tvDiscriptPic == null) {
                            return;
                        }
                        if (data != null && data.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = data.getData();
                            message.what = 100;
                            handler.sendMessage(message);
                        } else {
                            AppUtils2.logFooter("msg===>" + data.getMsg() + "code==>" + data.getStatus());
                            showToast("" + data.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        AppUtils2.dismissProgressDialog();
                    }
                });
    }


}
