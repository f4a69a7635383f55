/*
 * Runs three VIP requests through the VipApi field and hands each result to the attached
 * VipInfoView. Every loader follows one pattern: return early without a view, apply the shared
 * schedulers, bind the subscription to the view's auto-dispose, show loading on start and hide it
 * on error or completion. Success only delivers data, so the loading indicator stays until
 * onComplete.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.model.VipModel;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 会员 p层: 会员价格, 会员剩余天数, 刷新用户信息.
 */
public class VipInfoPresenter extends MvpPresenter<VipInfoView> {

    /**
     * Public and typed as the interface, so another VipApi can be assigned before a loader runs;
     * each loader reads the field at call time.
     */
    public VipApi vipModel = new VipModel();

    // 会员价格, tag 1
    public void loadPrices(String sign, String userId) {
        // Without a view no request is made, since every callback below calls view directly.
        if (!isViewAttached()) {
            return;
        }
        vipModel.getPrice(sign, userId)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<BaseBean> bean) {
                        // Only price results are tagged 1 before reaching the view; the other two
                        // loaders leave the tag untouched.
                        bean.setTag(1);
                        view.onPricesLoaded(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here as well, because an RxJava stream that ends in an
                        // error does not also complete.
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    // 会员剩余天数
    public void loadVipInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        vipModel.getViptime(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean bean) {
                        // The raw BaseObjectBean is passed through as is; VipInfoView documents
                        // its data as the remaining days.
                        view.showRemainDays(bean);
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

    // 刷新用户信息
    public void refreshUserInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        vipModel.getMyinfo(model)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<LoginBean> bean) {
                        // The refreshed user info reaches the view through onLoginResult, with the
                        // LoginBean wrapper unchanged.
                        view.onLoginResult(bean);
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
