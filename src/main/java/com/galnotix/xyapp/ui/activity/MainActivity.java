package com.galnotix.xyapp.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.RecordingItem;
import com.galnotix.xyapp.eventmessage.EvMovePlayVoiceMsg;
import com.galnotix.xyapp.eventmessage.MessageEvent;
import com.galnotix.xyapp.ui.fragment.CustomConversationListFragment;
import com.galnotix.xyapp.ui.fragment.FgDynamic;
import com.galnotix.xyapp.ui.fragment.FgFriends;
import com.galnotix.xyapp.ui.fragment.FgMine;
import com.galnotix.xyapp.view.AttachButton;
import com.galnotix.xyapp.view.UnScrollableViewPager;
import com.moos.library.HorizontalProgressView;
import com.sunfusheng.GlideImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import pl.droidsonroids.gif.GifImageView;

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
        CustomConversationListFragment conversationList = new CustomConversationListFragment();
        conversationList.setUri(Uri.parse("rong://" + getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build());
        fragments.add(conversationList);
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
        tvDeleteVoice.setOnClickListener(v -> stopVoice());
        EventBus.getDefault().register(this);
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
                    } else {
                        voicePlayer.start();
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
            default:
        }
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
            });
            voicePlayer.setOnCompletionListener(mp -> {
                progressViewHorizontal.setProgress(100);
                tvVoiceTimeStart.setText(item.getLength() + "\"");
            });
            voicePlayer.prepareAsync();
        } catch (Exception e) {
            tvProgressLoading.setVisibility(View.GONE);
            showToast("播放失败");
        }
    }

    public void stopVoice() {
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        rlPlayLayout.setVisibility(View.GONE);
        abtnPlayVoice.setVisibility(View.GONE);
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
