package unnamed;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;

import java.util.List;

/**
 * MailListPresenter 的 view: 首页列表, 同城, 打招呼, 全局配置.
 */
public interface MailListView extends BaseView {

    void onListResult(BaseObjectBean<List<BaseBean>> bean);

    void onBaseResult(BaseObjectBean<BaseBean> bean);
}
