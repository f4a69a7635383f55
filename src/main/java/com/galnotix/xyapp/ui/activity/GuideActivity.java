/*
 * Runs a swipeable intro of three center-cropped images with a row of dot indicators. It moves on
 * to LoginselectActivity either when btn_guide is tapped or when the user swipes past the last
 * page. initView builds the dots into viewGroup and one ImageView per page, then GuidePagerAdapter
 * serves those prebuilt views to the ViewPager. onPageSelected keeps the lit dot in step with the
 * page, while onPageScrollStateChanged counts idle states on the last page in overScrollCount.
 * enterLogin stores first_open in SpUtils before leaving and finishes this activity.
 */
package com.galnotix.xyapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.ui.activity.user.LoginselectActivity;

import unnamed.SpUtils;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.btn_guide)
    public Button btnGuide;
    /**
     * 装ImageView数组
     */
    public ImageView[] pageViews;
    /**
     * 图片资源id
     */
    public int[] pageImageIds;
    /**
     * 记录滑动的次数（滑动到 最后一页的次数）
     */
    public int overScrollCount;
    /**
     * The dot ImageViews built in initView are added to this container in page order.
     */
    @BindView(R.id.viewGroup)
    public LinearLayout viewGroup;

    public ImageView[] dotViews; //这只是一个指示器，不是ViewPager中的图片

    @Override
    public void initView() {
        // 引导页图片资源
        pageImageIds = new int[]{R.drawable.ad_one, R.drawable.ad_two, R.drawable.ad_there};
        //设置小圆点的ImageView
        dotViews = new ImageView[pageImageIds.length]; //这里的pageImageIds就是引导页的图片资源的个数，即这里有3个
        //循环生成动态的小圆点
        for (int i = 0; i < dotViews.length; i++) {
            // Each dot is a plain ImageView whose background holds the lit or dim drawable, which
            // updateDots swaps later.
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //设置代表小圆点的大小，下面一行代码设置的是宽15px，高15px
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.setMargins(10, 10, 10, 10);
            image.setLayoutParams(layoutParams); //设置代表小圆点图片的边距，上左下右边距各10px
            dotViews[i] = image;
            /**
             * 默认选中第一张，即默认情况下第一个圆点就是选中的样式
             */
            if (i == 0) {
                dotViews[i].setBackgroundResource(R.drawable.point2);
            } else {
                dotViews[i].setBackgroundResource(R.drawable.point1);
            }
            viewGroup.addView(image);
        }
        // pageViews has the same length as dotViews; updateDots relies on this when it loops over
        // pageViews.length but indexes dotViews.
        pageViews = new ImageView[pageImageIds.length];
        for (int i = 0; i < pageViews.length; i++) {
            ImageView picView = new ImageView(this);
            pageViews[i] = picView;
            //setScaleType()的作用是调整图像显示比例
            picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picView.setImageResource(pageImageIds[i]);
        }
        viewPager.setAdapter(new GuidePagerAdapter());//填充ViewPager的数据适配器
        viewPager.setOnPageChangeListener(this);//滑动页面监听
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //View绑定
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @OnClick(R.id.btn_guide)
    public void onClick() {
        enterLogin();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}

    /**
     * position is always below pageViews.length, so the modulo leaves it unchanged; for example
     * page 2 of 3 gives 2.
     */
    @SuppressLint("NewApi")
    @Override
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        updateDots(position %pageViews.length);
    }

    /**
     * 更新小圆点的状态
     *
     * @param selectPosition
     */
    public final void updateDots(int selectPosition) {
        for (int i = 0; i < pageViews.length; i++) {
            //对选中的小圆点设置成点亮的图片
            if (i == selectPosition) {
                dotViews[i].setBackgroundResource(R.drawable.point2);
            } else {
                //对没选中的小圆点设置成暗色的图片
                dotViews[i].setBackgroundResource(R.drawable.point1);
            }
        }
    }

    /**
     * ViewPager reports 0 for idle, 1 for dragging and 2 for settling. Reaching the last page by a
     * swipe goes 1, then 2 (count reset to 0), then 0 (count 1), so nothing happens yet. A further
     * drag on the last page that does not move the pager goes 1, 0 and raises the count to 2,
     * which passes the check below and calls enterLogin.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
        switch (arg0) {
            case 0:
                int currentIndex = viewPager.getCurrentItem();
                if (currentIndex == (pageViews.length - 1)) {
                    overScrollCount++;
                }
                break;
            case 1:
                break;
            case 2:
                overScrollCount = 0;
                break;
            default:
                break;
        }
        // Checked only on idle, so the exit happens once the pager has stopped; any settle clears
        // the count first, so a swipe back from the last page starts the count over.
        if (overScrollCount > 1 && arg0 == 0) {
            enterLogin();
        }
    }

    /**
     * ViewPager适配器
     */
    @SuppressLint("NewApi")
    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so a view matches its key
            // only when they are the same object.
            return arg0 == arg1;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews[position % pageViews.length]);
        }

        /**
         * 将imageView添加到ViewPager中，第一次加载就是第一张图片。
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews[position]);
            return pageViews[position];
        }
    }


    /**
     * first_open is written before leaving, so the value is stored whether the exit came from the
     * button or from swiping past the end.
     */
    public final void enterLogin() {
        SpUtils.put("first_open", 1);
        Intent intent = new Intent(GuideActivity.this,LoginselectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
