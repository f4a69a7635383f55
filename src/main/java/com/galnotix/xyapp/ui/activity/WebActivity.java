/*
 * Shows a titled web page in a WebView for the URL given by the route extras title and web_url,
 * with JavaScript and DOM storage on and file access off. The WebViewClient shows a loading dialog
 * while a page loads, logs load and certificate errors, and turns user-clicked navigations into a
 * reload of web_url. File inputs in the page open an image chooser; the WebView's callback is held
 * in filePathCallback until onActivityResult answers it. The back icon closes the activity, and
 * the presenter callbacks do nothing.
 */
package com.galnotix.xyapp.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.MailListPresenter;
import unnamed.MailListView;

@Route(path = "/ui/WebActivity")
public class WebActivity extends BaseMvpActivity<MailListPresenter> implements MailListView {

    /**
     * Request code that links the chooser started in launchImageChooser to its result in
     * onActivityResult.
     */
    private static final int REQ_CHOOSE = 30;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.webview)
    public WebView webview;

    /**
     * Marked for ARouter injection from the extra named title; initView shows it in the top bar.
     */
    @Autowired(name = "title")
    public String title;
    /**
     * Marked for injection from the extra named web_url; it is the first page loaded and the page
     * every clicked link reloads.
     */
    @Autowired(name = "web_url")
    public String webUrl;

    /**
     * Pending file-chooser callback from the page; it is set in launchImageChooser and cleared
     * after one answer.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-icon click handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText(title);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // All three file-access settings are false, so pages cannot read local files through file
        // URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Mixed content mode exists from Lollipop on; compatibility mode lets an HTTPS page load
        // some insecure subresources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Closes the dialog opened in onPageStarted.
                AppUtils2.dismissProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A null tvTopRight means the views are no longer bound, so no dialog is shown.
                if (tvTopRight == null) {
                    return;
                }
                AppUtils2.showLoadingDialog(WebActivity.this);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only logs the error code; the WebView keeps showing whatever it has for the
                // failed resource.
                AppUtils2.logFooter("errr===>" + error.getErrorCode());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the load, so a page with a certificate error is
                // not shown; only its URL is logged.
                super.onReceivedSslError(view, handler, error);
                AppUtils2.logFooter("error==>" + error.getUrl());
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Clicked links never leave the page given by web_url; it is loaded again instead
                if (tvTopRight == null) {
                    // With views gone, every navigation is blocked.
                    return true;
                }
                // Redirects and navigations started without a user gesture go ahead normally by
                // returning false.
                if (request.isRedirect() || !request.hasGesture()) {
                    return false;
                }
                view.loadUrl(webUrl);
                AppUtils2.logFooter("urll==>" + webUrl);
                return true;
            }
        });
        webview.setLongClickable(false);
        // Consuming every long press suppresses the WebView's default text selection and context
        // menu.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity will answer the callback, which
                // onActivityResult does later.
                launchImageChooser(filePathCallback);
                return true;
            }


        });
        webview.loadUrl(webUrl);
    }

    /**
     * 接受webView的选择后的返回值
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Answers the pending callback once: one Uri when the pick returned RESULT_OK with data,
        // otherwise an empty array for no file. It then clears the field so the page can open the
        // chooser again.
        if (requestCode == REQ_CHOOSE) {
            if (null == filePathCallback) return;
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (result != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(new Uri[]{});
            }
            filePathCallback = null;
        }
    }

    public final void launchImageChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooser, REQ_CHOOSE);
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        // Closes the activity directly rather than stepping back through the WebView's history.
        finish();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onBaseResult(BaseObjectBean<BaseBean> bean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }
}
