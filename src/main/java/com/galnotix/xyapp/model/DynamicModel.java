/*
 * Implements DynamicService by passing each call to the AppApiService held by the ApiClient
 * singleton and returning its Observable unchanged. Five calls branch through isCard: comment
 * lists, likes, unlikes, comment replies and new comments each have a card endpoint and a feed
 * endpoint. Every other call always uses one endpoint, sometimes under a different name than the
 * interface method, such as getBannerDateDynamic calling getTrendsNotices. Nothing is cached or
 * subscribed here; callers subscribe and pick the threads.
 */
package com.galnotix.xyapp.model;

import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import unnamed.ApiClient;
import unnamed.AppApiService;
import unnamed.DynamicService;

/**
 * 广场接口: 转给 ApiClient 的服务. type 为 "3" 时是交友卡片, 评论/回复/点赞走卡片的接口.
 */
public class DynamicModel implements DynamicService {

    /**
     * Fetched on every call rather than kept in a field, so each request uses whatever api the
     * singleton holds at that moment.
     */
    private static AppApiService api() {
        return ApiClient.getInstance().getApi();
    }

    /**
     * Comparing from the constant side means a null type counts as not a card instead of throwing;
     * for example "3" gives true, while "1" or null gives false.
     */
    private static boolean isCard(BaseModel params) {
        return "3".equals(params.getType());
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(BaseModel params) {
        return api().getDynamicData(params);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getBannerDateDynamic(BaseModel params) {
        return api().getTrendsNotices(params);
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getCommentData(BaseModel params) {
        // Card and feed comments come from different endpoints, so the params type must be set
        // before calling.
        return isCard(params) ? api().getCardComments(params) : api().getTrendsComments(params);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> dianzan(BaseModel params) {
        return isCard(params) ? api().likeCardComment(params) : api().dianzan(params);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> dianzan_cance(BaseModel params) {
        return isCard(params) ? api().unlikeCardComment(params) : api().dianzan_cance(params);
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getDynamicCommentData(BaseModel params) {
        // Replies use the same card or feed split as getCommentData, so a comment and its replies
        // must be requested with the same type.
        return isCard(params) ? api().getCardCommentReplies(params) : api().getTrendsCommentReplies(params);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> addCoin(BaseModel params) {
        return api().addCoin(params);
    }

    /**
     * The card branch posts to addCardComment; any other type, including null, goes to the feed
     * endpoint.
     */
    @Override
    public Observable<BaseObjectBean<DynamicBean>> addCommtent(BaseModel params) {
        return isCard(params) ? api().addCardComment(params) : api().addCommtent(params);
    }

    /**
     * Has no card variant; the trends coin list endpoint is used whatever the type.
     */
    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getCoinlist(BaseModel params) {
        return api().getTrendsCoinList(params);
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(BaseModel params) {
        return api().getCommentMsg(params);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(BaseModel params) {
        return api().getDynamicInfo(params);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> getDiainfoData(BaseModel params) {
        // Served by the red packet info endpoint.
        return api().getRedPacketInfo(params);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> baoming(BaseModel params) {
        return api().baoming(params);
    }

    /**
     * The parameter is the bean package's DynamicModel, not this class; the fully qualified name
     * avoids a clash with this class's own simple name.
     */
    @Override
    public Observable<BaseObjectBean<DynamicBean>> addDynamic(com.galnotix.xyapp.bean.DynamicModel model) {
        return api().addDynamic(model);
    }

    @Override
    public Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(BaseModel params) {
        return api().xingGetTaTrends(params);
    }

    @Override
    public Observable<BaseObjectBean<DynamicBean>> deleteDynamic(BaseModel params) {
        return api().deleteTrends(params);
    }
}
