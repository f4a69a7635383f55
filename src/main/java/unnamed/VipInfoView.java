/*
 * Success callbacks VipInfoPresenter invokes, one per request; loading and error hooks come from
 * BaseView.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

/**
 * VipInfoPresenter 的 view: 会员价格, 会员剩余天数, 用户信息.
 */
public interface VipInfoView extends BaseView {

    void onPricesLoaded(BaseObjectBean<BaseBean> bean);

    /**
     * data 是剩余天数.
     */
    void showRemainDays(BaseObjectBean bean);

    void onLoginResult(BaseObjectBean<LoginBean> bean);
}
