/*
 * Adds long-press actions to user rows on two page types: 2 offers unfollow and 4 offers removal
 * from the blacklist. After the user confirms, the matching request runs. On success, removeRow
 * posts event 1722 carrying the page type and row index instead of changing the list itself. Any
 * other page type keeps only the inherited row binding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.EvBusUtils;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 好友 / 关注 / 粉丝 / 黑名单列表（pageType 1-4），每行是一位用户。
 * 关注列表长按取消关注, 黑名单长按移出黑名单, 成功后发 1722 让列表删掉这一行。
 */
public class MyFriendAdapter extends UserListAdapter {
    public int pageType;

    public MyFriendAdapter(List<BaseBean> list, int pageType) {
        super(list);
        this.pageType = pageType;
    }

    @Override
    public void convert(ViewHolder holder, int position, final BaseBean dataBean) {
        super.convert(holder, position, dataBean);
        // Any page type other than 2 or 4 gets no long-press handler.
        if (pageType != 2 && pageType != 4) {
            return;
        }
        holder.getView(R.id.cl_item_user_lauout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String tip = pageType == 2 ? "确定不再关注" + dataBean.getNick() + "吗？" : "确定将" + dataBean.getNick() + "移出黑名单吗？";
                AppUtils2.showTwoButtonDialog(context, "温馨提示", tip, "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pageType == 2) {
                            unfollow(dataBean);
                        } else {
                            removeBlack(dataBean);
                        }
                    }
                });
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
    }

    public void unfollow(final BaseBean dataBean) {
        UserManager.unfollow(dataBean.getUserId(), new UserManager.FollowCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // The row is removed only after the server confirms; on error it stays and a toast
                // explains.
                AppUtils2.showToast("已取消关注");
                removeRow(dataBean);
            }

            @Override
            public void onError() {
                AppUtils2.showToast("取消关注失败");
            }
        });
    }

    @SuppressLint("AutoDispose")
    public void removeBlack(final BaseBean dataBean) {
        // The caller's id, token and signature all come from the stored login.
        LoginBean loginBean = SpUtils.getLoginBean();
        String myId = loginBean.getAppUser().getId();
        ApiClient.getInstance().getApi().deleteBlackList(SignUtils.sign(myId), dataBean.getUserId(), loginBean.getAppUser().getToken(), myId)
                .subscribe(new ResponseObserver<BaseObjectBean>() {
                    @Override
                    public void onSuccess(BaseObjectBean bean) {
                        // A delivered response still needs status 200. Otherwise the server's
                        // message is shown and the row stays.
                        if (bean.getStatus() == 200) {
                            AppUtils2.showToast("已移出黑名单");
                            removeRow(dataBean);
                        } else {
                            AppUtils2.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.showToast("操作失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * FgMyFriend 收到 1722 后按 action (行号) 删掉本页的这一行
     */
    public void removeRow(BaseBean dataBean) {
        // indexOf relies on BaseBean equality; if the bean is no longer in the list, nothing is
        // posted.
        int position = mDataList.indexOf(dataBean);
        if (position < 0) {
            return;
        }
        BaseBean event = new BaseBean();
        // otherTag carries the page type next to the row index, so a receiver can tell which list
        // the index belongs to.
        event.setOtherTag(pageType);
        event.setAction(position);
        EvBusUtils.postMsg(event, 1722);
    }
}
