/*
 * Forwards each VipApi call to the ApiClient service, fetching the service at call time and
 * returning its Observable unchanged. No state is kept.
 */
package com.galnotix.xyapp.model;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import io.reactivex.rxjava3.core.Observable;
import unnamed.VipApi;
import unnamed.ApiClient;

public class VipModel implements VipApi {

    /**
     * Makes the same request as UserModel.getMyinfo.
     */
    @Override
    public Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model) {
        return ApiClient.getInstance().getApi().getMyPage(model);
    }

    @Override
    public Observable<BaseObjectBean<BaseBean>> getPrice(String sign, String vip_type) {
        return ApiClient.getInstance().getApi().getPrice(sign,vip_type);
    }

    /**
     * The response type is a raw BaseObjectBean.
     */
    @Override
    public Observable<BaseObjectBean> getViptime(BaseModel model) {
        return ApiClient.getInstance().getApi().getVipTime(model.getSign(), model.getToken(), model.getUserId());
    }
}
