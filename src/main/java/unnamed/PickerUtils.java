/*
 * Fetches greeting phrases for the signed-in user's sex and lets the user pick one from a list
 * dialog. The request is built from the stored login: id, token, a signature of the id, and sex.
 * On a usable response, the phrase contents become the dialog items and the tapped one goes to the
 * listener. A rejected response shows the server message; a request error shows nothing.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 打招呼用语选择: 用语按性别从服务器取 (/sayHelloAccoste/getSayHelloAccosteBySex)
 */
public class PickerUtils {

    public interface OnPickListener {
        void onPick(String value);
    }

    /**
     * 列出打招呼用语, 选中的一条交给 listener
     */
    public static void showPicker(final Activity activity, final OnPickListener listener) {
        LoginBean loginBean = SpUtils.getLoginBean();
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setSex(loginBean.getAppUser().getSex());
        ApiClient.getInstance().getApi().getAccosteBySex(model).subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<List<BaseBean>> response) {
                // The response can arrive after the activity has started finishing; it is dropped
                // then, so no dialog opens on a closing screen.
                if (activity.isFinishing()) {
                    return;
                }
                // A non-200 status, null data and an empty list are handled alike: a toast with
                // the server message and no dialog.
                if (response.getStatus() != 200 || response.getData() == null || response.getData().isEmpty()) {
                    AppUtils2.showToast(response.getMsg());
                    return;
                }
                // items is final so the click lambda can index it by the tapped position.
                final String[] items = new String[response.getData().size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = response.getData().get(i).getContent();
                }
                new AlertDialog.Builder(activity)
                        .setTitle("选择打招呼用语")
                        .setItems(items, (dialog, which) -> listener.onPick(items[which]))
                        .setNegativeButton("取消", null)
                        .show();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
