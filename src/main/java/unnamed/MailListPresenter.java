/*
 * Issues home, nearby, banner, config and greeting requests and passes each response to the
 * attached view. Every public method returns early when no view is attached. Otherwise it hands
 * its API observable to requestList or requestBase with a numeric tag. Both helpers apply shared
 * schedulers, bind to the view's auto-dispose scope, and show loading on start. They hide loading
 * on completion or error. Each successful response is stamped with its tag, unless the tag is 0,
 * so one view can tell several concurrent requests apart.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 首页/同城/打招呼 p层, 直接调用接口. 列表结果给 onListResult, 单个结果给 onBaseResult,
 * tag 区分是哪一个请求.
 */
public class MailListPresenter extends MvpPresenter<MailListView> {

    /** 不设 tag 的请求 */
    private static final int NO_TAG = 0;

    // 全局配置
    public void getGlobalConfig(BaseModel model) {
        // After detachView, view is null, so the method returns before any request is built.
        if (!isViewAttached()) {
            return;
        }
        // Tag 0 leaves whatever tag the response already carries.
        requestBase(ApiClient.getInstance().getApi().getGlobal(model), NO_TAG);
    }

    // 同城动态
    public void loadList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(ApiClient.getInstance().getApi().getSameCityList(model), 15);
    }

    // 首页推荐
    public void requestRecommendList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(ApiClient.getInstance().getApi().getOverHead(model), 10);
    }

    // 轮播图
    public void getBannerList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestList(ApiClient.getInstance().getApi().getCircleBanners(model), 11);
    }

    // 自动打招呼的状态
    public void getSayHelloInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestBase(ApiClient.getInstance().getApi().getSayHellState(model), 17);
    }

    // 开启自动打招呼
    public void updateSayHelloContent(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        requestBase(ApiClient.getInstance().getApi().sayHelloone(model), 16);
    }

    /**
     * Each anonymous observer captures its own tag, so concurrent requests report separately.
     */
    private void requestList(Observable<BaseObjectBean<List<BaseBean>>> request, int tag) {
        request.compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<BaseBean>> bean) {
                        if (tag != NO_TAG) {
                            bean.setTag(tag);
                        }
                        view.onListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here as well as in onComplete, so a failed request
                        // does not leave the indicator showing.
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    private void requestBase(Observable<BaseObjectBean<BaseBean>> request, int tag) {
        request.compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<BaseBean> bean) {
                        // Same tagging rule as for lists; single results go to onBaseResult
                        // instead.
                        if (tag != NO_TAG) {
                            bean.setTag(tag);
                        }
                        view.onBaseResult(bean);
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
