package com.galnotix.xyapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DestroyAfterLookMessage;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.ui.activity.dynamic.EgeInfoActivity;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.galnotix.xyapp.bean.RxEgeMsg;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.bean.RxDestroyMsg;
import com.galnotix.xyapp.bean.RxRedPaper;
import com.galnotix.xyapp.eventmessage.EvMovePlayVoiceMsg;
import com.galnotix.xyapp.eventmessage.MessageEvent;
import com.galnotix.xyapp.ui.fragment.CustomConversationListFragment;
import com.galnotix.xyapp.ui.fragment.FgDynamic;
import com.galnotix.xyapp.ui.fragment.FgFriends;
import com.galnotix.xyapp.ui.fragment.FgMailList;
import com.galnotix.xyapp.ui.fragment.FgMine;
import com.galnotix.xyapp.ui.activity.rongyun.ChartActivity;
import com.galnotix.xyapp.ui.activity.user.AuthenticationActivity;
import com.galnotix.xyapp.update.DownloadService;
import com.galnotix.xyapp.view.AttachButton;
import com.galnotix.xyapp.view.UnScrollableViewPager;
import com.moos.library.HorizontalProgressView;
import com.sunfusheng.GlideImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import pl.droidsonroids.gif.GifImageView;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.DialogManager;
import unnamed.ResponseObserver;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 主页: the four tabs (home, dynamics, messages, mine) and the floating voice player.
 */
@Route(path = "/ui/MainActivity")
public class MainActivity extends BaseActivity {

    public UnScrollableViewPager viewPager;
    public BottomNavigationBar bottomNavigationBar;
    public AttachButton abtnPlayVoice;
    public RelativeLayout rlPlayLayout;
    public TextView tvDeleteVoice;
    public RelativeLayout rlHomeLayout;
    public GlideImageView givVoiceHeader;
    public HorizontalProgressView progressViewHorizontal;
    public TextView tvVoiceTimeStart;
    public TextView tvVoiceEnd;
    public TextView tvProgressLoading;
    public ImageView ivVoicePlayBtn;
    public GifImageView gifView;
    public RelativeLayout rlGifLayout;
    public View vLineBottom;
    public ImageView ivRefreshIcon1;
    public LinearLayout llRefreshLayout1;
    public ImageView ivRefreshIcon2;
    public LinearLayout llRefreshLayout2;
    public ImageView ivRefreshIcon3;
    public LinearLayout llRefreshLayout3;
    public ImageView ivRefreshIcon4;
    public LinearLayout llRefreshLayout4;

    public final List<Fragment> fragments = new ArrayList<>();
    public MediaPlayer voicePlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        fragments.add(FgFriends.newInstance(1));
        fragments.add(FgDynamic.newInstance(1));
        fragments.add(new MessageTab());
        fragments.add(new FgMine());
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.tab_home, "首页"))
                .addItem(new BottomNavigationItem(R.drawable.tab_dynamic, "动态"))
                .addItem(new BottomNavigationItem(R.drawable.tab_message, "消息"))
                .addItem(new BottomNavigationItem(R.drawable.tab_mine, "我的"))
                .setFirstSelectedPosition(0)
                .initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                // 再次点击: 回到顶部并刷新
                if (position == 0) {
                    ((FgFriends) fragments.get(0)).scrollToTop();
                } else if (position == 1) {
                    ((FgDynamic) fragments.get(1)).resetRefresh();
                }
            }
        });
        rlPlayLayout.setVisibility(View.GONE);
        abtnPlayVoice.setVisibility(View.GONE);
        rlGifLayout.setVisibility(View.GONE);
        for (ImageView icon : new ImageView[]{ivRefreshIcon1, ivRefreshIcon2, ivRefreshIcon3, ivRefreshIcon4}) {
            icon.setVisibility(View.GONE);
        }
        tvDeleteVoice.setOnClickListener(v -> stopVoice());
        EventBus.getDefault().register(this);
        loadPrice();
        loadAuthPower();
        loadAddressList();
        checkVersion();
    }

    /**
     * 价格配置, 存为 xbapp_price (钱包、相册、聊天解锁等页面读取)
     */
    public void loadPrice() {
        LoginBean loginBean = SpUtils.getLoginBean();
        if (loginBean == null) {
            return;
        }
        String userId = loginBean.getAppUser().getId();
        ApiClient.getInstance().getApi().getPrice(SignUtils.sign(userId), userId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<BaseBean> bean) {
                        if (bean.getStatus() == 200 && bean.getData() != null) {
                            SpUtils.putBean("xbapp_price", bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 认证权益 (真人认证 / 视频认证), 存为 xb_renzheng_data1 / xb_renzheng_data2 (认证提示弹窗)
     */
    public void loadAuthPower() {
        LoginBean loginBean = SpUtils.getLoginBean();
        if (loginBean == null) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        ApiClient.getInstance().getApi().getAuthPower(baseModel)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<BaseBean> bean) {
                        if (bean.getStatus() == 200 && bean.getData() != null) {
                            SpUtils.putBean("xb_renzheng_data1", bean.getData().getReal());
                            SpUtils.putBean("xb_renzheng_data2", bean.getData().getVideo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 省市列表 (assets/city.plist), 存为 xbapp_adress_loacal: list 每项 name = 省, real = 城市;
     * 第一项 "全国" 表示不限城市
     */
    public void loadAddressList() {
        Observable.fromCallable(() -> {
            List<BaseBean> provinces = new ArrayList<>();
            BaseBean all = new BaseBean();
            all.setName("全国");
            all.setReal(new ArrayList<>(Collections.singletonList("全国")));
            provinces.add(all);
            NSArray array;
            try (InputStream plistStream = getAssets().open("city.plist")) {
                array = (NSArray) PropertyListParser.parse(plistStream);
            }
            for (int i = 0; i < array.count(); i++) {
                NSDictionary dict = (NSDictionary) array.objectAtIndex(i);
                String name = dict.allKeys()[0];
                List<String> cities = new ArrayList<>();
                for (Object city : (Object[]) dict.get(name).toJavaObject()) {
                    cities.add(city.toString());
                }
                BaseBean province = new BaseBean();
                province.setName(name);
                province.setReal(cities);
                provinces.add(province);
            }
            BaseBean address = new BaseBean();
            address.setList(provinces);
            return address;
        }).subscribeOn(Schedulers.io())
                .subscribe(address -> SpUtils.putBean("xbapp_adress_loacal", address), e -> AppUtils2.logFooter("city.plist: " + e));
    }

    /**
     * 检查更新: 有新版本 (isUpdate 1) 时弹窗, "立即更新" 由 DownloadService 下载安装包并安装
     */
    public void checkVersion() {
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppUtils2.getVersionName(this));
        baseModel.setMobile(2);
        ApiClient.getInstance().getApi().getVersion(baseModel)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<BaseBean> bean) {
                        BaseBean version = bean.getData();
                        if (bean.getStatus() != 200 || version == null || version.getIsUpdate() != 1) {
                            return;
                        }
                        String content = AppUtils2.nullToEmpty(version.getContent());
                        if (!TextUtils.isEmpty(version.getPopupWechat())) {
                            content += "\n更新失败请联系客服微信: " + version.getPopupWechat();
                        }
                        AppUtils2.showTwoButtonDialog(MainActivity.this, "发现新版本 " + version.getVersion(), content,
                                "以后再说", "立即更新", null, v -> startService(
                                        new Intent(MainActivity.this, DownloadService.class)
                                                .putExtra("url", version.getUrl())));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abtn_play_voice:
                rlPlayLayout.setVisibility(rlPlayLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_voice_play_btn:
                if (voicePlayer != null) {
                    if (voicePlayer.isPlaying()) {
                        voicePlayer.pause();
                        ivVoicePlayBtn.setImageResource(R.mipmap.bofangyinyue);
                    } else {
                        voicePlayer.start();
                        ivVoicePlayBtn.setImageResource(R.mipmap.zanting);
                        progressTicker.run();
                    }
                }
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTagid()) {
            case 11122:
                // a tab started loading: show its refresh icon
                refreshIcon().setVisibility(View.VISIBLE);
                break;
            case 11133:
                refreshIcon().setVisibility(View.GONE);
                break;
            case 130:
                playVoice((RecordingItem) event.getEventMsg());
                break;
            case 1:
                EvMovePlayVoiceMsg move = (EvMovePlayVoiceMsg) event.getEventMsg();
                rlPlayLayout.setY(move.getyValue());
                break;
            case 0x30E:
                openDestroyMessage((RxDestroyMsg) event.getEventMsg());
                break;
            case 0x30D:
                openRedPaper((RxRedPaper) event.getEventMsg());
                break;
            case 106:
                openFeedRedPacket((RxEgeMsg) event.getEventMsg());
                break;
            default:
        }
    }

    /**
     * 阅后即焚: 照片、语音、视频只能看一次, 看过后消息标为 "isRead"
     */
    public void openDestroyMessage(RxDestroyMsg msg) {
        UIMessage message = msg.getMessage();
        if ("isRead".equals(message.getExtra())) {
            return;
        }
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "isRead", null);
        DestroyAfterLookMessage content = (DestroyAfterLookMessage) message.getContent();
        if (content.getType() == 1) {
            startActivity(new Intent(this, BigImageActivity.class).putExtra("image_url", content.getContent()));
        } else if (content.getType() == 2) {
            RecordingItem item = new RecordingItem();
            item.setFilePath(content.getContent());
            playVoice(item);
        } else if (content.getType() == 3) {
            PlayVideoActivity.launch(this, content.getContent());
        }
    }

    /**
     * 聊天里的红包消息: 拆红包 (rid), 拆过的消息标为 "open"
     */
    public void openRedPaper(RxRedPaper msg) {
        LoginBean loginBean = SpUtils.getLoginBean();
        if (loginBean == null || "open".equals(msg.getMessage().getExtra())) {
            return;
        }
        RongIMClient.getInstance().setMessageExtra(msg.getMessage().getMessageId(), "open", null);
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setAppVersion(AppUtils2.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setPacketId(msg.getRid());
        // 结果显示在红包所在的聊天页上
        Activity chat = Baseapplicton.getActivity(ChartActivity.class.getSimpleName());
        BaseActivity host = chat instanceof BaseActivity && !chat.isFinishing() ? (BaseActivity) chat : this;
        ApiClient.getInstance().getApi().grabRedEnvelope(baseModel)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        if (bean.getStatus() == 200) {
                            DialogManager.getInstance().showBxgInfoDialog(host, bean.getData().getPrice() + "");
                        } else if (bean.getStatus() == 408) {
                            AppUtils2.showTwoButtonDialog(host, "温馨提示", bean.getMsg() + "避免再次错过红包赶紧去认证吧!",
                                    "取消", "去认证", null, v -> startActivity(new Intent(MainActivity.this, AuthenticationActivity.class)));
                        } else {
                            DialogManager.getInstance().showTipDialog(host, bean.getMsg(), "知道了");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("红包已发完了哦,下次记得早点来哦");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 广场里的红包 (DynamicAdapter 发 106): 拆开就抢 (packetId), 抢到后这条动态换成已领取 (1120);
     * "查看领取详情" 打开 EgeInfoActivity
     */
    public void openFeedRedPacket(RxEgeMsg msg) {
        LoginBean loginBean = SpUtils.getLoginBean();
        DialogManager.getInstance().showRedpaperDialog(this, (holder, v, dialog) -> {
            switch (v.getId()) {
                case R.id.iv_open_redpaper:
                    BaseModel baseModel = new BaseModel();
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
                    baseModel.setAppVersion(AppUtils2.getVersionName(this));
                    baseModel.setMobile(2);
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    baseModel.setPacketId(msg.getId());
                    ApiClient.getInstance().getApi().grabRedEnvelope(baseModel)
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                                @Override
                                public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                                    dialog.dismiss();
                                    if (bean.getStatus() == 200) {
                                        msg.getDynamicBean().setIsGet(0);
                                        EvBusUtils.postMsg(msg.getDynamicBean(), 1120);
                                        DialogManager.getInstance().showBxgInfoDialog(MainActivity.this, bean.getData().getPrice() + "");
                                    } else if (bean.getStatus() == 408) {
                                        AppUtils2.showTwoButtonDialog(MainActivity.this, "温馨提示", bean.getMsg() + "避免再次错过红包赶紧去认证吧!",
                                                "取消", "去认证", null, view -> startActivity(new Intent(MainActivity.this, AuthenticationActivity.class)));
                                    } else {
                                        DialogManager.getInstance().showTipDialog(MainActivity.this, bean.getMsg(), "知道了");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dialog.dismiss();
                                    showToast("红包已发完了哦,下次记得早点来哦");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                    break;
                case R.id.tv_look_redpaper_info:
                    dialog.dismiss();
                    EgeInfoActivity.start(this, msg.getId(), 2);
                    break;
                case R.id.iv_redpaper_close:
                    dialog.dismiss();
                    break;
                default:
            }
        }, null);
    }

    public ImageView refreshIcon() {
        switch (viewPager.getCurrentItem()) {
            case 1:
                return ivRefreshIcon2;
            case 2:
                return ivRefreshIcon3;
            case 3:
                return ivRefreshIcon4;
            default:
                return ivRefreshIcon1;
        }
    }

    /**
     * Plays a voice clip from the feed in the floating player.
     */
    public void playVoice(RecordingItem item) {
        stopVoice();
        rlPlayLayout.setVisibility(View.VISIBLE);
        abtnPlayVoice.setVisibility(View.VISIBLE);
        givVoiceHeader.loadCircle(item.getUserHeader());
        tvVoiceEnd.setText(item.getLength() + "\"");
        tvVoiceTimeStart.setText("0\"");
        tvProgressLoading.setVisibility(View.VISIBLE);
        voicePlayer = new MediaPlayer();
        try {
            voicePlayer.setDataSource(item.getFilePath());
            voicePlayer.setOnPreparedListener(mp -> {
                tvProgressLoading.setVisibility(View.GONE);
                mp.start();
                ivVoicePlayBtn.setImageResource(R.mipmap.zanting);
                progressTicker.run();
            });
            voicePlayer.setOnCompletionListener(mp -> {
                progressViewHorizontal.setProgress(100);
                tvVoiceTimeStart.setText(item.getLength() + "\"");
                ivVoicePlayBtn.setImageResource(R.mipmap.bofangyinyue);
            });
            voicePlayer.prepareAsync();
        } catch (Exception e) {
            tvProgressLoading.setVisibility(View.GONE);
            showToast("播放失败");
        }
    }

    /**
     * 播放中每 200 毫秒更新进度条和已播放秒数
     */
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (voicePlayer == null || !voicePlayer.isPlaying()) {
                return;
            }
            int duration = voicePlayer.getDuration();
            int position = voicePlayer.getCurrentPosition();
            if (duration > 0) {
                progressViewHorizontal.setProgress(position * 100f / duration);
            }
            tvVoiceTimeStart.setText(position / 1000 + "\"");
            rlPlayLayout.postDelayed(this, 200);
        }
    };

    public void stopVoice() {
        rlPlayLayout.removeCallbacks(progressTicker);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        rlPlayLayout.setVisibility(View.GONE);
        abtnPlayVoice.setVisibility(View.GONE);
    }

    /**
     * 消息 tab: 会话列表和通讯录 (关注 / 粉丝 / 黑名单)
     */
    public static class MessageTab extends Fragment {
        public SlidingScaleTabLayout tabLayout;
        public ViewPager viewPager;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            tabLayout = new SlidingScaleTabLayout(getContext());
            viewPager = new ViewPager(getContext());
            viewPager.setId(R.id.viewPager);
            root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            CustomConversationListFragment conversationList = new CustomConversationListFragment();
            conversationList.setUri(Uri.parse("rong://" + getContext().getPackageName()).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                    .build());
            List<Fragment> pages = new ArrayList<>();
            pages.add(conversationList);
            pages.add(FgMailList.newInstance(1));
            List<String> titles = new ArrayList<>();
            titles.add("消息");
            titles.add("通讯录");
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });
            tabLayout.setViewPager(viewPager);
            return root;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        super.onDestroy();
    }
}
