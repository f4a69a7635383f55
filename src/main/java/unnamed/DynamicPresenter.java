/*
 * Sends dynamic, comment, banner and coin requests through a DynamicService and hands each outcome
 * back to a CommentMsgView. Every public method follows one path: it returns silently if no view
 * is attached, takes the service call's stream, applies the shared scheduler transformer, binds
 * the subscription to the view with bindAutoDispose, then subscribes a ResponseObserver. That
 * observer shows loading on start, passes the response to one of three view callbacks, and hides
 * loading on error or completion. Most handlers stamp an integer tag on the response first,
 * because several requests share the same view callback.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.model.DynamicModel;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Dynamic p层
 */

public class DynamicPresenter extends MvpPresenter<CommentMsgView>{
    /**
     * The one service that every request goes through; it is declared as the DynamicService
     * interface but created as a DynamicModel. Because the field is public and not final, another
     * implementation can be assigned, and every later call then uses it. The parameter of
     * addDynamic has the same name, which is why that method reaches this field through this.
     */
    public DynamicService dynamicModel = new DynamicModel();

    /**
     * Fetches a list of DynamicBean items and passes it to onDynamicListResult without setting a
     * tag, so the bean keeps whatever tag it already carries. The view must tell this result apart
     * from the list results that other methods here stamp with 13, 6, 2, 15 and 11.
     */
    public void loadDynamics(BaseModel model) {
        // With no attached view the request is never sent and no callback fires, so the caller
        // gets no sign that the load was skipped; the same guard opens every method below.
        if (!isViewAttached()){
            return;
        }
        // compose applies the shared scheduler transformer before anything subscribes, and
        // to(view.bindAutoDispose()) then wraps the scheduled stream so its subscription is tied
        // to the view's scope; every method repeats this chain unchanged.
        dynamicModel.getDynamicData(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<DynamicBean>>>() {
                    // The Disposable handed in here is not kept, so this presenter never cancels a
                    // request itself; ending the subscription is left to the auto-dispose binding.
                    @Override
                    public void onStart(Disposable d) {
                        // Each request shows loading on its own, so two loads started together
                        // each call showLoading and later hideLoading.
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<DynamicBean>> bean) {
                        // The response wrapper goes to the view as received; no fields are read or
                        // checked here.
                        view.onDynamicListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text of the throwable reaches the view; the exception
                        // object itself is not passed on.
                        view.onError(e.getMessage());
                        // Error and completion are the two callbacks that clear the indicator;
                        // onSuccess leaves it showing.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // On success the indicator stays up until this completion callback runs.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Fetches a single DynamicBean, tags the wrapper 1, and passes it to onDynamicResult, the
     * callback shared with the other single-item requests.
     */
    public void loadDynamicInfo(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.getDynamicInfo(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        // Tag 1 is what sets this response apart from the other single-item
                        // results, tagged 8, 10, 14, 12, 4, 5, 3 and 7, that also reach
                        // onDynamicResult.
                        bean.setTag(1);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same list flow as loadDynamics, but the stream comes from xingGetTaTrends and the result is
     * tagged 13 before delivery.
     */
    public void loadTaTrends(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.xingGetTaTrends(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<DynamicBean>> bean) {
                        bean.setTag(13);
                        view.onDynamicListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one item through getDiainfoData and delivers it to onDynamicResult with tag 8.
     */
    public void loadDiaInfo(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.getDiainfoData(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        bean.setTag(8);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The only method whose result goes to onBannerResult; the payload is a list of
     * BaseArrayBean.BannerBean. Like loadDynamics it sets no tag, and no other method here uses
     * that callback.
     */
    public void loadBanners(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.getBannerDateDynamic(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<BaseArrayBean.BannerBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean) {
                        view.onBannerResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads a list through getCommentData and delivers it to onDynamicListResult with tag 6.
     */
    public void loadComments(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.getCommentData(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<DynamicBean>> bean) {
                        bean.setTag(6);
                        view.onDynamicListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Differs from loadComments only in the service call, getDynamicCommentData, and the tag, 2,
     * so the tag is the only field this presenter sets that lets the view tell the two lists
     * apart.
     */
    public void loadDynamicComments(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.getDynamicCommentData(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<DynamicBean>> bean) {
                        bean.setTag(2);
                        view.onDynamicListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads a list through getCommentMsg and delivers it to onDynamicListResult with tag 15.
     */
    public void loadCommentMessages(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.getCommentMsg(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<DynamicBean>> bean) {
                        bean.setTag(15);
                        view.onDynamicListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads a list through getCoinlist and delivers it to onDynamicListResult with tag 11.
     */
    public void loadCoinList(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.getCoinlist(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<DynamicBean>> bean) {
                        bean.setTag(11);
                        view.onDynamicListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Takes the DynamicModel from the bean package, written in full because the DynamicModel
     * imported by this file is the service class. The parameter hides the field of the same name;
     * the result goes to onDynamicResult with tag 10.
     */
    public void addDynamic(com.galnotix.xyapp.bean.DynamicModel dynamicModel) {
        if (!isViewAttached()){
            return;
        }
        // Here this. is required: without it, dynamicModel names the parameter rather than the
        // service.
        this.dynamicModel.addDynamic(dynamicModel)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        // The response from the add call travels the same single-item path as a
                        // fetch, so tag 10 is the only field this presenter sets that tells the
                        // view this result came from addDynamic.
                        bean.setTag(10);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the request through the service's deleteDynamic and delivers the single-item response
     * to onDynamicResult with tag 14.
     */
    public void deleteDynamic(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.deleteDynamic(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        bean.setTag(14);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the request through the service's addCoin; the response goes to onDynamicResult with
     * tag 12.
     */
    public void addCoin(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.addCoin(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        bean.setTag(12);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the request through dianzan and delivers the response to onDynamicResult with tag 4.
     */
    public void like(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.dianzan(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        bean.setTag(4);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The counterpart of like: the request goes through dianzan_cance and the response is tagged
     * 5, so the view can tell which of the two finished even though both use onDynamicResult.
     */
    public void cancelLike(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.dianzan_cance(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        bean.setTag(5);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the request through addCommtent and delivers the response to onDynamicResult with tag
     * 3.
     */
    public void addComment(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.addCommtent(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        bean.setTag(3);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the request through baoming and delivers the response to onDynamicResult with tag 7.
     */
    public void signUp(BaseModel model) {
        if (!isViewAttached()){
            return;
        }
        dynamicModel.baoming(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<DynamicBean> bean) {
                        // Across the fourteen handlers here that set a tag, no value repeats, so
                        // within this presenter each tag leads back to a single method.
                        bean.setTag(7);
                        view.onDynamicResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
