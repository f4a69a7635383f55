/*
 * Handles a gift dialog button by checking member status, then the bean balance, before sending.
 * The dialog is dismissed for any button, but only the confirm button goes on. A non-member
 * choosing a member gift goes to the member page. Otherwise, too few beans leads to recharge;
 * otherwise the fragment builds and sends the gift.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.fragment.FgGiftData;

/**
 * 礼物弹窗的按钮：非会员选会员礼物去开通会员，金豆不足去充值，否则兑换并送出礼物。
 */
public class GiftItemClickListener implements OnClickListener {
    public final FgGiftData fragment;
    public final int position;

    public GiftItemClickListener(FgGiftData fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogViewHolder holder, View view, BaseDialog dialog) {
        dialog.dismiss();
        if (view.getId() != R.id.btn_dialog_sure) {
            return;
        }
        BaseBean gift = fragment.adapter.getData().get(position);
        LoginBean user = UserManager.getInstance().getLoginBean();
        // A vip state below 2 counts as non-member. This check comes first, so a non-member who
        // also lacks beans still lands on the member page.
        if (user.getAppUser().getVipState() < 2 && gift.getState() == 1) {
            // 会员礼物，去开通会员
            ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
        } else if (user.getAppUser().getDiamondNum() < gift.getPrice()) {
            // 金豆不足，去充值
            ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
        } else {
            fragment.sendGift(fragment.buildGiftModel(gift));
        }
    }
}
