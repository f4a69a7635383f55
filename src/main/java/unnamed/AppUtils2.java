/*
 * Static helpers for an Android app: a support dialog, a two-button dialog, a timed loading
 * dialog, toasts, image preview, request logging and package lookups. Two static fields hold
 * shared state. progressDialog is replaced by each LoadingTask built with a non-null context, and
 * dismissProgressDialog closes it. toast is one Toast reused by every showToast call. A loading
 * dialog is created in the LoadingTask constructor, shown in onPreExecute and dismissed after
 * seven seconds in the background step, unless dismissProgressDialog closes it sooner.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.view.MyProgressDialog;
import com.luck.picture.lib.tools.ScreenUtils;

import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

public class AppUtils2 {

    /**
     * Platform line separator; logRequest splits the combined raw and formatted JSON on it.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void showServiceDialog(BaseActivity activity) {
        // The dialog appears only when CALL_PHONE is granted; otherwise a toast asks the user to
        // enable the permission.
        if (DeviceUtils.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
            DialogManager.getInstance().showSimpleDialog(activity, true, new OnBindListener() {
                @Override
                public void bindView(DialogViewHolder viewHolder) {
                    viewHolder.setText(R.id.tv_page_hint, Html.fromHtml("客服微信：kefu_demo01"));
                    viewHolder.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_right, Html.fromHtml("确定"));
                    viewHolder.getView(R.id.view_vertical_bar).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_left, Html.fromHtml("取消"));
                }
            }, new OnClickListener() {
                @Override
                public void onClick(DialogViewHolder dialogConvertView, View view, BaseDialog dialog) {
                    // Both buttons only dismiss; clicks on any other id are ignored.
                    switch (view.getId()) {
                        case R.id.tv_left:
                            dialog.dismiss();
                            break;
                        case R.id.tv_right:
                            dialog.dismiss();
                            break;
                    }
                }
            });
        } else {
            AppUtils2.showToast("请先打开权限才能使用哦");
        }
    }

    /**
     * Shared by every LoadingTask, showLoadingDialog and dismissProgressDialog; a new task built
     * with a non-null context dismisses the old dialog and overwrites this reference.
     */
    public static Dialog progressDialog;

    /**
     * 销毁dialog
     */
    public static void dismissProgressDialog() {
        // Null until the first LoadingTask; the reference stays after dismiss, which is why
        // showLoadingDialog checks isShowing and not just null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 空变""
     */
    public static String nullToEmpty(String value) {
        // TextUtils.isEmpty treats null and "" alike, so null gives "" and any other string,
        // whitespace-only included, is returned unchanged.
        return TextUtils.isEmpty(value) ? "" : value;
    }


    /**
     * 预览图片
     *
     * @param activity       activity
     * @param position       position
     * @param previewSpecies datas
     */
    public static void previewImages(Context activity, int position, List<LocalMedia> previewSpecies) {
        // The cast requires an Activity, and a plain Context throws ClassCastException. position
        // is the index in previewSpecies where the preview opens, with downloading disabled.
        PictureSelector.create((Activity) activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(position, previewSpecies);
    }

    /**
     * 自定义日志 一行日志
     */
    public static void logInfo(String key, String contents) {
        String info = "boys log" + "===>" + key;
    }


    public static void logRequest(String url, RequestBody requestBody, String json) {
        String formatted;
        try {
            // The first character picks the parser: '{' means an object and '[' means an array,
            // each re-indented by 4 spaces. Other text, or a parse failure, keeps the raw string.
            // A null json throws NullPointerException here.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                formatted = jsonObject.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                formatted = jsonArray.toString(4);
            } else {
                formatted = json;
            }
        } catch (JSONException e) {
            formatted = json;
        }
        //处理请求参数
        Buffer buffer = new Buffer();
        String param;
        try {
            // The body is serialized into an Okio buffer and decoded with the content type's
            // charset, falling back to UTF-8 when there is no content type or no charset
            // parameter. An IOException leaves param empty.
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            param = buffer.readString(contentType != null ? contentType.charset(StandardCharsets.UTF_8) : charset);
        } catch (IOException e) {
            e.printStackTrace();
            param = "";
        }
        logBorder("boy", true);
        String urlLine = "║ 请求地址：" + url;
        logDivider("boy");
        String paramLine = "║ 请求参数：" + param;
        logDivider("boy");

        // The raw json comes first and its formatted form follows; both are split into lines that
        // each get a border prefix.
        String[] lines = (json + LINE_SEPARATOR + formatted).split(LINE_SEPARATOR);
        for (String lin : lines) {
            String line = "║ " + lin;
        }
        logBorder("boy", false);
    }

    public static void logDivider(String key) {
    }

    public static void logBorder(String key, boolean top) {
    }

    public static void logFooter(String key) {
    }

    public static void log(String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.d.
        Log.d("boy", String.valueOf(msg));
    }

    /**
     * 版本名 (versionName), 请求里的 appVersion
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 request only basic package info; NameNotFoundException yields "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 应用标识 (包名)
     */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /**
     * A single Toast is shared by all showToast calls.
     */
    public static Toast toast;

    public static void showToast(String content) {
        // The toast is created once with the application context and centered. Later calls only
        // swap its text and show it again, so a new message replaces the one on screen instead of
        // queueing behind it.
        if (toast == null) {
            toast = Toast.makeText(Baseapplicton.getContext(), content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        if (toast != null) {
            toast.setText(content);
            toast.show();
        }
    }

    /**
     * Inflates the two-button layout into a dialog. A null title hides the title view and shows
     * the two extra views instead. Each button dismisses first and then calls its listener with a
     * null View, so listeners must not use their argument; a null listener just dismisses.
     */
    public static void showTwoButtonDialog(final Context context, String title, String context_string, String one, String two, final View.OnClickListener btnOne, final View.OnClickListener btnTwo) {
        final Dialog dialog = new Dialog(context, R.style.dialog_one);
        LinearLayout outlayout = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        outlayout = (LinearLayout) inflater.inflate(R.layout.dialog_two_button, null);
        TextView tv_title, tv_context, btn_one, btn_two;
        View twobuttn1, twobuttn2;
        tv_title = (TextView) outlayout
                .findViewById(R.id.dialog_two_button_tv_title);
        tv_context = (TextView) outlayout
                .findViewById(R.id.dialog_two_button_tv_context);
        btn_one = (TextView) outlayout
                .findViewById(R.id.dialog_two_button_btn_one);
        btn_two = (TextView) outlayout
                .findViewById(R.id.dialog_two_button_btn_two);
        twobuttn1 = (View) outlayout.findViewById(R.id.twobuttn1);
        twobuttn2 = (View) outlayout.findViewById(R.id.twobuttn2);
        if (title == null) {
            tv_title.setVisibility(View.GONE);
            twobuttn1.setVisibility(View.VISIBLE);
            twobuttn2.setVisibility(View.VISIBLE);
            tv_context.setText(context_string);
        } else {
            tv_title.setPadding(0, 0, 0, 5);
            tv_title.setText(title);
            tv_context.setText(context_string);
        }
        tv_context.setGravity(Gravity.CENTER_HORIZONTAL);
        btn_one.setText(one);
        btn_two.setText(two);
        btn_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (btnOne != null) {
                    btnOne.onClick(null);
                }
            }
        });
        btn_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (btnTwo != null) {
                    btnTwo.onClick(null);
                }
            }
        });
        // Back and outside taps also close the dialog, and in those cases neither listener is
        // called.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(outlayout);
        dialog.setCancelable(true);
        // The params are read after setContentView, which attaches the view to the window. Width
        // is 80% of the screen: 1080 px gives 864.
        ViewGroup.LayoutParams layout = outlayout.getLayoutParams();
        layout.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        outlayout.setLayoutParams(layout);
        dialog.show();
    }

    /**
     * A timed loading dialog. The constructor prepares the shared dialog, onPreExecute shows it on
     * the UI thread, and the background step closes it after 7000 ms.
     */
    public static class LoadingTask extends AsyncTask<Void, Void, Void> {

        private Dialog dialog;

        public LoadingTask(Context context) {
            // With a null context the shared dialog is left untouched, so onPreExecute shows
            // whatever progressDialog already holds, possibly nothing.
            if (context == null) {
                return;
            }
            dismissProgressDialog();
            progressDialog = MyProgressDialog.createDialog(context, "拼命加载中....");
        }

        public LoadingTask(Context context, String content) {
            if (context == null) {
                return;
            }
            dismissProgressDialog();
            progressDialog = MyProgressDialog.createDialog(context, content);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // This task keeps its own copy, so a later task replacing progressDialog does not
            // change which dialog this one closes.
            dialog = progressDialog;
            // Any exception from show is swallowed, so a failed show does not stop the task.
            try {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public Void doInBackground(Void... unused) {
            try {
                // This caps the dialog at seven seconds; an earlier dismissProgressDialog closes
                // it sooner, but the task still waits out the full delay.
                Thread.sleep(7000);
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.cancel();
        }
    }

    public static void showLoadingDialog(Context context) {
        if (context == null)
            return;
        // A loading dialog that is already showing is left alone, so repeated calls during one
        // load do not stack dialogs.
        if (null != progressDialog && progressDialog.isShowing()) {
            return;
        } else {
            new AppUtils2.LoadingTask(context).execute();
        }
    }

    public static void showLoadingDialogWithMessage(Context context, String message) {
        if (context == null)
            return;
        // There is no isShowing check here; every call replaces the current dialog with a new one
        // showing message.
        new AppUtils2.LoadingTask(context, message).execute();

    }
}
