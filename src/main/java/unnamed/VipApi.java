/*
 * Requests behind the VIP presenter. Each returns an RxJava Observable of a wrapped response, and
 * getPrice takes two plain strings rather than a BaseModel.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 会员相关请求.
 */
public interface VipApi {

    Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel model);

    Observable<BaseObjectBean<BaseBean>> getPrice(String sign, String vip_type);

    Observable<BaseObjectBean> getViptime(BaseModel model);
}
