/*
 * Adds nothing to UserListAdapter; all row binding is inherited.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 同城用户列表，每行是一位用户。
 */
public class ListAdapter extends UserListAdapter {

    public ListAdapter(List<BaseBean> list) {
        super(list);
    }
}
