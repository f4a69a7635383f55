/*
 * Receives the reply to the purchase request posted by FgGiftData.sendGift, keeping the fragment
 * and request model for the follow-up step. Each reply is handed to GiftSendResultTask on the UI
 * thread, and completion or error closes the loading dialog that sendGift opened.
 */
package com.galnotix.xyapp.ui.fragment;

import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;

import unnamed.AppUtils2;
import unnamed.ResponseObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class GiftSendObserver implements ResponseObserver<BaseObjectBean> {
    public final FgGiftData fragment;
    public final BaseModel model;

    public GiftSendObserver(FgGiftData fragment, BaseModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onNext(BaseObjectBean t) {
        // Skips the reply when the fragment's layout is not bound.
        if (fragment.tvNodataTxt == null) {
            return;
        }
        // The reply is processed on the UI thread together with this observer.
        fragment.getActivity().runOnUiThread(new GiftSendResultTask(this, t));
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // onComplete is not called after an error, so the loading dialog is dismissed here.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onComplete() {
        AppUtils2.dismissProgressDialog();
    }

}
