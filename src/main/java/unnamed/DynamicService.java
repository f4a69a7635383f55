/*
 * Declares the RxJava calls that read or change dynamic-feed data. Each method takes one parameter
 * object: a BaseModel for all but addDynamic, which takes a DynamicModel. Each returns an
 * Observable, so nothing is delivered until a caller subscribes, and the result arrives wrapped in
 * a BaseObjectBean.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.DynamicModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * List-returning methods wrap List<DynamicBean>, single-record actions wrap one DynamicBean, and
 * getBannerDateDynamic alone wraps a list of BaseArrayBean.BannerBean.
 */
public interface DynamicService {

    /**
     * 广场接口
     */
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(BaseModel params);

    /**
     *广场轮播图
     */
    Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getBannerDateDynamic(BaseModel params);


    /**
     * 广场评论列表接口
     */
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentData(BaseModel params);

    /**
     * 广场点赞接口
     */
    Observable<BaseObjectBean<DynamicBean>> dianzan(BaseModel params);

    /**
     * 广场取消点赞接口
     */
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(BaseModel params);

    /**
     * 个人广场接口
     */
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(BaseModel params);

    /**
     * 广场热度接口撒币给别人
     */
    Observable<BaseObjectBean<DynamicBean>> addCoin(BaseModel params);

    /**
     * 广场热度接口撒币给别人亲友团
     */
    Observable<BaseObjectBean<DynamicBean>> addCommtent(BaseModel params);

    /**
     * 广场热度接口撒币给别人排行
     */
    Observable<BaseObjectBean<List<DynamicBean>>> getCoinlist(BaseModel params);

    /**
     * 广场热度接口亲友团排行
     */
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(BaseModel params);

    /**
     * 动态详情详情
     */
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(BaseModel params);
    /**
     * 动态详情详情
     */
    Observable<BaseObjectBean<DynamicBean>> getDiainfoData(BaseModel params);

    /**
     * 广场报名
     */
    Observable<BaseObjectBean<DynamicBean>> baoming(BaseModel params);

    /**
     * 亲友团发送动态
     */
    Observable<BaseObjectBean<DynamicBean>> addDynamic(DynamicModel model);


    /**
     * 小姐姐动态
     */
    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(BaseModel params);

    /**
     * 删除动态
     */
    Observable<BaseObjectBean<DynamicBean>> deleteDynamic(BaseModel params);
}
