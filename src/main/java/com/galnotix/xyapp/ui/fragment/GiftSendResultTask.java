/*
 * Applies a gift send response on the UI thread. A non-200 status shows the server message. A 200
 * status records the gift in AppConstants, deducts its price from the user's balance, persists the
 * login bean and closes the activity.
 */
package com.galnotix.xyapp.ui.fragment;

import com.galnotix.xyapp.bean.BaseObjectBean;

import unnamed.AppConstants;
import unnamed.AppUtils2;
import unnamed.SpUtils;

public class GiftSendResultTask implements Runnable {
    public final BaseObjectBean result;
    public final GiftSendObserver observer;

    public GiftSendResultTask(GiftSendObserver observer, BaseObjectBean result) {
        this.observer = observer;
        this.result = result;
    }

    @Override
    public void run() {
        if (result == null || result.getStatus() != 200) {
            AppUtils2.showToast("" + result.getMsg());
        }
        else{
            AppUtils2.logFooter("getPrice===>" + observer.model.getPrice());
            AppUtils2.logFooter("getName===>" + observer.model.getName());
            AppConstants.sendGif = true;
            AppConstants.giftImageUrl = observer.model.getImage();
            AppConstants.giftName = observer.model.getName();
            FgGiftData.setGiftPrice(observer.fragment, observer.model.getPrice());
            // Example: balance 50 and price 20 leave 30, which the next line saves; the price was
            // stored in the fragment on the line above, so this reads it back.
            FgGiftData.getUser(observer.fragment).getAppUser().setDiamondNum(FgGiftData.getUser(observer.fragment).getAppUser().getDiamondNum() - FgGiftData.getGiftPrice(observer.fragment));
            SpUtils.saveLoginBean(FgGiftData.getUser(observer.fragment));
            AppUtils2.showToast("赠送成功");
            observer.fragment.getActivity().finish();
        }
    }
}
