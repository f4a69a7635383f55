/*
 * Callbacks through which the dynamics presenter delivers banner, dynamics-list and single-dynamic
 * responses, each still wrapped in its server response bean.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;

import java.util.List;

/**
 * DynamicPresenter 的 view: 动态, 评论, 轮播图.
 */
public interface CommentMsgView extends BaseView {

    void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean);

    void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean);

    void onDynamicResult(BaseObjectBean<DynamicBean> bean);
}
