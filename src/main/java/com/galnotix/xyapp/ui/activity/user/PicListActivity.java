/*
 * Shows another user's photo album, split into a public grid and a private grid, and handles
 * unlocking the private grid with a paid or free unlock. initView reads the target from the launch
 * Intent, binds two adapters to two lists it owns and requests the album through the presenter.
 * Results come back through onLoginResult by tag. Album data is passed to the Handler, which
 * classifies it into the lists. Unlock results toggle the private grid. onResume refreshes the
 * current user's data, and btn_open chooses a VIP or non-VIP unlock dialog using the cached price
 * config and targetUser.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.adapter.NormoaImageAdapter;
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
import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.BaseDialog;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.LoginView;
import unnamed.OnClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;

/**
 * 用户相册：公开照片与私密照片
 */
public class PicListActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.gv_image)
    public NoScorollGridView gvImage;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.tv_pic_privte_title)
    public LinearLayout tvPicPrivteTitle;
    @BindView(R.id.gv_image_privte)
    public NoScorollGridView gvImagePrivte;
    @BindView(R.id.iv_pic_icon1)
    public ImageView ivPicIcon1;
    @BindView(R.id.iv_pic_icon2)
    public ImageView ivPicIcon2;
    @BindView(R.id.iv_pic_icon3)
    public ImageView ivPicIcon3;
    @BindView(R.id.tv_haspic)
    public TextView tvHaspic;
    @BindView(R.id.rl_privte_pic)
    public RelativeLayout rlPrivtePic;
    @BindView(R.id.btn_open)
    public Button btnOpen;
    @BindView(R.id.ll_ispay_pic_layout)
    public LinearLayout llIspayPicLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Logged-in user taken from UserManager in initView; every request builder dereferences it, so
     * initView must run before onResume, loadAlbums or unlockAlbums.
     */
    public LoginBean loginUser;
    public List<Albums> privateAlbums;//私密相册
    public List<Albums> publicAlbums;//公共相册
    /**
     * Each adapter is built on the same list instance that classifyAlbums fills, so
     * notifyDataSetChanged is enough to refresh a grid; assigning new lists to these fields would
     * detach them from the adapters.
     */
    public NormoaImageAdapter privateAdapter, publicAdapter;

    /**
     * Set to 1 when the album has no photos or no type 3 photos; btn_open then only shows a toast
     * instead of opening an unlock dialog.
     */
    public int privatePicStatus = 0;//1表示对方没有私密照片
    public String targetId = "";
    public String targetName = "";
    public int targetSex = 1;
    /**
     * Starts from the launch extra and is overwritten by the server's isPay value when album data
     * arrives; with targetSex 2, a value of 1 reveals the private grid.
     */
    public int payType = 0;//1表示私密相册已解锁
    /**
     * Filled only by a successful tag 56 response; while null, the VIP dialog falls back to the
     * plain price text without a free-count message.
     */
    public LoginBean targetUser;
    /**
     * Price bean read from SpUtils under the key "xbapp_price"; if it is still null when btn_open
     * is pressed, the user gets a wait message instead of a dialog.
     */
    public BaseBean priceConfig;

    /**
     * @param activityBegin 当前context
     * @param targeId       用户id
     * @param targeName     用户的名字
     * @param targeSex      用户的性别
     * @param payType       解锁状态
     */
    public static void start(Activity activityBegin, String targeId, String targeName, int targeSex, int payType) {
        // The extra keys written here must match exactly the ones initView reads, including the
        // spellings "targeId" and "paytype".
        Intent intent = new Intent();
        intent.putExtra("targeId", targeId);
        intent.putExtra("targeName", targeName);
        intent.putExtra("targeSex", targeSex);
        intent.putExtra("paytype", payType);
        intent.setClass(activityBegin, PicListActivity.class);
        activityBegin.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Missing int extras fall back to sex 1 and payType 0, which keeps the private section
        // hidden and locked.
        targetId = getIntent().getStringExtra("targeId");
        targetName = getIntent().getStringExtra("targeName");
        targetSex = getIntent().getIntExtra("targeSex", 1);
        payType = getIntent().getIntExtra("paytype", 0);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        priceConfig = SpUtils.getBean("xbapp_price");
        // Only targetSex 2 shows the private title and container; for any other value the private
        // views keep their layout visibility.
        if (targetSex == 2) {//女生才显示私密照片
            tvPicPrivteTitle.setVisibility(View.VISIBLE);
            rlPrivtePic.setVisibility(View.VISIBLE);
        }
        // The presenter is created and attached here rather than in onCreate, so every later
        // request depends on initView having run.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        tvTopTitle.setText(targetName + "的相册");
        loginUser = UserManager.getInstance().getLoginBean();
        publicAlbums = new ArrayList<>();
        privateAlbums = new ArrayList<>();
        // Passing the same lists to the constructor and to replaceAlbums keeps adapter and
        // activity sharing one backing list per grid.
        publicAdapter = new NormoaImageAdapter(this, publicAlbums);
        privateAdapter = new NormoaImageAdapter(this, privateAlbums);
        publicAdapter.replaceAlbums(publicAlbums);
        privateAdapter.replaceAlbums(privateAlbums);
        gvImage.setAdapter(publicAdapter);
        gvImagePrivte.setAdapter(privateAdapter);
        // The request is sent before the click listeners are set; clicks can only use whatever the
        // lists hold at the moment of the click.
        loadAlbums();
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {//预览查看
                // Position maps straight into the converted list because toLocalMedia keeps the
                // album order one to one.
                AppUtils2.previewImages(PicListActivity.this, position, toLocalMedia(publicAlbums));
            }
        });
        gvImagePrivte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {//预览查看
                AppUtils2.previewImages(PicListActivity.this, position, toLocalMedia(privateAlbums));
            }
        });
    }

    /**
     * 将接口返回数据存入图片选择器需要的数据
     **/
    public final List<LocalMedia> toLocalMedia(List<Albums> mlist) {
        // Builds one LocalMedia per album entry, in the same order, setting only the path from the
        // photo URL; an empty list gives an empty result.
        List<LocalMedia> medias = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(mlist.get(i).getPhoto());
            medias.add(media);
        }
        return medias;
    }

    @Override
    public void onError(String string) {

    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HAS_PERMISSION:
                    // msg.obj carries the LoginBean from a tag 38 response; it may be null, so
                    // payType is only replaced when data is present.
                    LoginBean user = (LoginBean) msg.obj;
                    if (user != null) {
                        payType = user.getIsPay();
                    }
                    // Unlock display needs both conditions, for example sex 2 with isPay 1; sex 1
                    // with isPay 1 keeps the private grid hidden.
                    if (targetSex == 2 && payType == 1) {//女生并且已经解锁了
                        gvImagePrivte.setVisibility(View.VISIBLE);
                        llIspayPicLayout.setVisibility(View.GONE);
                    }
                    if (user != null && user.getAlbums() != null && user.getAlbums().size() > 0) {
                        classifyAlbums(user.getAlbums());
                    } else {
                        // With no album list, or an empty one, the public grid is replaced by the
                        // no-data text and the private area is marked as empty, so the unlock
                        // button later refuses.
                        gvImage.setVisibility(View.GONE);
                        tvNodataTxt.setVisibility(View.VISIBLE);
                        tvHaspic.setText("她暂未上传私密照片");
                        privatePicStatus = 1;
                        ivPicIcon1.setVisibility(View.VISIBLE);
                        ivPicIcon2.setVisibility(View.GONE);
                        ivPicIcon3.setVisibility(View.GONE);
                    }
                    break;
                // Reveals the private grid and hides the pay prompt, the same change as a
                // successful unlock.
                case MSG_INIT_PIC:
                    if (gvImagePrivte != null) {
                        llIspayPicLayout.setVisibility(View.GONE);
                        gvImagePrivte.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * 将相册数据分类
     */
    public final void classifyAlbums(List<Albums> albums) {
        AppUtils2.logFooter("1111===>" + albums.size());
        // Entries are appended to the existing lists, not replacing them, so each call adds to
        // what earlier calls put there.
        if (null != albums && albums.size() >= 1) {
            for (int i = 0; i < albums.size(); i++) {
                // Only type 1 goes to public and type 3 to private; any other type is dropped. For
                // example, types 1, 3 and 2 give one public photo, one private photo and one
                // discarded entry.
                if (albums.get(i).getType() == 1) {//公开的照片
                    publicAlbums.add(albums.get(i));
                } else if (albums.get(i).getType() == 3) {//私密的照片
                    privateAlbums.add(albums.get(i));
                }
            }
            // An empty public list hides the public grid even when private photos exist.
            if (publicAlbums.size() > 0) {
                AppUtils2.logFooter("22222===>" + publicAlbums.size());
                publicAdapter.notifyDataSetChanged();
            } else {
                gvImage.setVisibility(View.GONE);
                tvNodataTxt.setVisibility(View.VISIBLE);
            }
            if (privateAlbums.size() > 0) {
                privateAdapter.notifyDataSetChanged();
            } else {
                // No type 3 photos means the private area shows the empty message with one icon,
                // and privatePicStatus blocks unlocking.
                tvHaspic.setText("她暂未上传私密照片");
                privatePicStatus = 1;
                ivPicIcon1.setVisibility(View.VISIBLE);
                ivPicIcon2.setVisibility(View.GONE);
                ivPicIcon3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseModel model = new BaseModel();
        // The sign is computed from the user id alone here, while album and unlock requests sign
        // the user id concatenated with targetId.
        model.setId(loginUser.getAppUser().getId());
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        model.setToken(loginUser.getAppUser().getToken());
        presenter.getUserTime(model);
    }


    /**
     * The "what" codes the Handler switches on; only MSG_HAS_PERMISSION is sent from
     * onLoginResult.
     */
    private final static int MSG_HAS_PERMISSION = 100;
    private final static int MSG_INIT_PIC = 104;

    /**
     * 解锁对方的私密相册
     */
    public final void unlockAlbums() {
        // A loading dialog is shown before the request; the result arrives through onLoginResult
        // under tag 39.
        AppUtils2.showLoadingDialog(this);
        BaseModel model = new BaseModel();
        model.setOtherId(targetId);
        model.setUserId(loginUser.getAppUser().getId());
        // The signed string is the user id followed by targetId, matching the otherId and userId
        // fields set on the same model.
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + targetId));
        model.setMobile(2);
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setToken(loginUser.getAppUser().getToken());
        presenter.payPic(model);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_open:
                // Checks run in order: no private photos, then missing prices, then VIP status, so
                // an empty album never reaches a payment dialog.
                if (privatePicStatus == 1) {
                    showToast("对方还为上传私密照，快去联系她吧！");
                    return;
                }
                if (priceConfig == null) {
                    showToast("数据获取中，请稍后...");
                    return;
                }
                // A VIP state above 1 picks the one-action VIP dialog; states 0 and 1 get the
                // two-button dialog with the normal price.
                if (loginUser.getAppUser().getVipState() > 1) {//是vip用户
                    String text = "您是VIP用户只需" + priceConfig.getLookWomenPhotoVipDia() + "金豆即可解锁哦";
                    if (targetUser != null) {
                        // Example: targetUser with freeWatchAlbum 3 shows three free views left;
                        // with 0, the text falls back to the VIP price.
                        if (targetUser.getFreeWatchAlbum() > 0) {
                            text = "您是VIP用户，当前免费次数剩余：" + targetUser.getFreeWatchAlbum() + "次";
                        } else {
                            text = "您是VIP用户,免费次数已使用完，只需" + priceConfig.getLookWomenPhotoVipDia() + "金豆即可解锁哦";
                        }
                    }
                    DialogManager.getInstance().showBecomeVipDialog(this, R.mipmap.paid_photo_popup, text, "解锁后可永久查看TA的私密相册（免费次数不能永久解锁）,并且对方马上能收到您的消息哦！", "大方的解锁", new OnClickListener() {
                        @Override
                        public void onClick(DialogViewHolder col, View view, BaseDialog dialog) {
                            switch (view.getId()) {
                                case R.id.iv_dialog_close:
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_dialog_sure:
                                    dialog.dismiss();
                                    // The dialog is dismissed before the unlock request, so the
                                    // loading dialog from unlockAlbums is not stacked under it.
                                    unlockAlbums();
                                    break;
                            }
                        }
                    });
                } else {
                    DialogManager.getInstance().showTwoButtonVipDialog(this, R.mipmap.paid_photo_popup, "普通用户需" + priceConfig.getLookWomenPhotoDia() + "金豆即可解锁哦",
                            "解锁后可永久查看TA的私密相册,并且对方马上能收到您的消息哦！会员每天赠送免费次数，并且解锁只需" + priceConfig.getLookWomenPhotoVipDia() + "金豆哦！", "直接解锁", "开通会员",
                            new OnClickListener() {
                                @Override
                                public void onClick(DialogViewHolder col, View view, BaseDialog dialog) {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_left:
                                            dialog.dismiss();
                                            unlockAlbums();
                                            break;
                                        case R.id.btn_dialog_right:
                                            // Opens the VIP page through ARouter by path; no
                                            // unlock request is sent from this button.
                                            ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                                            dialog.dismiss();
                                            //购买VIP
                                            break;
                                        case R.id.iv_dialog_close:
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            });
                }
                break;
        }
    }

    public final void loadAlbums() {
        // Fetches the target's album through getPicById; the response comes back as tag 38 and is
        // handled through MSG_HAS_PERMISSION.
        BaseModel model = new BaseModel();
        model.setToken(loginUser.getAppUser().getToken());
        model.setOtherId(targetId);
        model.setSign(SignUtils.sign(loginUser.getAppUser().getId() + targetId));
        model.setUserId(loginUser.getAppUser().getId());
        presenter.getPicById(model);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> entry) {
        // A null tvTopTitle means views are not bound or are already unbound, so late responses
        // are dropped before any view is touched.
        if (tvTopTitle == null || entry == null) {
            return;
        }
        switch (entry.getTag()) {
            // Tags 38, 39 and 56 separate album data, unlock results and user info arriving
            // through this single callback.
            case 38://相册数据
                if (entry != null && entry.getStatus() == 200) {
                    // Album data is passed to the Handler rather than applied here, so view
                    // changes run on the Handler's thread.
                    Message msg = new Message();
                    msg.obj = entry.getData();
                    msg.what = MSG_HAS_PERMISSION;
                    handler.sendMessage(msg);
                } else {
                    AppUtils2.logFooter("msg===>" + entry.getMsg() + "code==>" + entry.getStatus());
                    showToast("" + entry.getMsg());
                }
                break;
            case 39://解锁私密相册
                if (entry != null && entry.getStatus() == 200) {
                    if (gvImagePrivte != null) {
                        // Success toggles views inside runOnUiThread so the change is safe from
                        // whatever thread delivered the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llIspayPicLayout.setVisibility(View.GONE);
                                gvImagePrivte.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } else if (entry.getStatus() == 403) {
                    // Status 403 is treated as an insufficient balance and offers a route to the
                    // top-up page; any other failure shows the server message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils2.showTwoButtonDialog(PicListActivity.this,
                                    "温馨提示", "您的金豆余额不足，是否去充值金豆",
                                    "取消", "确定", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                                        }
                                    });
                        }
                    });
                } else {
                    showToast("" + entry.getMsg());
                }
                break;
            case 56://用户信息
                if (entry != null && entry.getStatus() == 200) {
                    // Only a 200 response replaces targetUser; failures keep the previous value,
                    // which may be null.
                    targetUser = entry.getData();
                }
                break;
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> entry) {

    }


    @Override
    public void hideLoading() {
        // Both steps are skipped when the refresh layout is not bound, so the progress dialog is
        // not dismissed in that case.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> entry) {

    }
}
