/*
 * View callbacks for account requests, one per result payload type: login data, lists, or plain
 * strings.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

/**
 * AccountPresenter 的 view: 用户/账号相关的请求结果.
 * 同一个界面可能发几种请求, 结果里的 tag 区分是哪一个.
 */
public interface LoginView extends BaseView {

    void onLoginResult(BaseObjectBean<LoginBean> bean);

    void onListResult(BaseObjectBean<List<BaseBean>> bean);

    void onStringResult(BaseObjectBean<String> bean);
}
