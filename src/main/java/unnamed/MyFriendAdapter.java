package unnamed;

import com.galnotix.xyapp.bean.BaseBean;

import java.util.List;

/**
 * 好友 / 关注 / 粉丝 / 黑名单列表（pageType 1-4），每行是一位用户。
 */
public class MyFriendAdapter extends UserListAdapter {
    public int pageType;

    public MyFriendAdapter(List<BaseBean> list, int pageType) {
        super(list);
        this.pageType = pageType;
    }
}
