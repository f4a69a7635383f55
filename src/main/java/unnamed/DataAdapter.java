/*
 * Reuses UserListAdapter for visitor records, adding only a settable pageType that defaults to 1.
 */
package unnamed;

import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 访客记录：pageType 1 = 谁看过我，2 = 我看过谁，每行是一位用户。
 */
public class DataAdapter extends UserListAdapter {
    public int pageType = 1;

    public DataAdapter(List<BaseBean> list) {
        super(list);
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
