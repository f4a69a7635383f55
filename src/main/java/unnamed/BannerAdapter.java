/*
 * Fills each banner page with the bean's image, loaded by Glide and cropped to fill the view.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 首页轮播图：每页一张图片。
 */
public class BannerAdapter extends BannerImageAdapter<BaseArrayBean.BannerBean> {
    public Activity activity;

    public BannerAdapter(Activity activity, List<BaseArrayBean.BannerBean> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BaseArrayBean.BannerBean data, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is bound to the item view, so the request is tied to the screen that holds it.
        // CENTER_CROP is set first so the loaded image fills the page.
        Glide.with(holder.itemView).load(data.getImg()).into(holder.imageView);
    }
}
