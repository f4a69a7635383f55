/*
 * Adds nothing to UserListAdapter; all row binding is inherited.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 首页横向推荐用户。
 */
public class HorizontalAdapter extends UserListAdapter {

    public HorizontalAdapter(List<BaseBean> list) {
        super(list);
    }
}
