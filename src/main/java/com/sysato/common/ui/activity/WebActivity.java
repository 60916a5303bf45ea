/*
 * In-app browser. start packs a URL into an Intent, and initData reads it back, configures the
 * WebView settings and loads the page. Two callback objects keep the toolbar title and progress
 * bar in step with the page. initView must run before initData, because initData uses the webView,
 * progressBar and toolbarTitle fields it assigns. Back presses step through the WebView history
 * before leaving, and onDestroy blanks, detaches and destroys the WebView.
 */
package com.sysato.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.TimeSlotContract;
import com.sysato.common.presenter.NotificationPresenter;

public class WebActivity extends BaseActivity<NotificationPresenter> implements TimeSlotContract.TimeSlotView {

    protected TextView toolbarTitle;

    private WebView webView;
    protected ProgressBar progressBar;

    private WebSettings webSettings;
    private String url;

    /**
     * The extra key "url" must match the one initData reads; an Intent without this extra leaves
     * url null.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        webSettings = webView.getSettings();
        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // setCacheMode is called again further down with LOAD_NO_CACHE, and the later call wins,
        // so pages are not served from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 不允许访问本地文件
        webSettings.setAllowFileAccess(false);
        // The file-URL access setters exist only from Jelly Bean (API 16), so older versions skip
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 设置支持JavaScript打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置文本编码类型
        webSettings.setDefaultTextEncodingName("utf-8");
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否支持H5 LocalStorage
        webSettings.setDomStorageEnabled(true);
         // 设置是否支持H5 数据库
        webSettings.setDatabaseEnabled(true);
        // 设置是否支持H5 应用程序缓存
        webSettings.setAppCacheEnabled(true);
        // Before KitKat, images start out blocked and onPageFinished turns them on, so on API 18
        // the text renders first and images follow. From API 19 onward, images load with the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置webView自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            // 页面加载完成后再加载图片
            webSettings.setLoadsImagesAutomatically(false);
        }

        webView.loadUrl(url);//传入跳转的网址
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            // Hides the progress bar that onPageStarted showed, so the bar is visible only while a
            // page is loading.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Pairs with the pre-KitKat branch in initData: the setting is false only there,
                // so this turns it on once the page has finished.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // The error callbacks add nothing to the default WebViewClient handling; the progress
            // bar is still hidden only by onPageFinished.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest resourceRequest, WebResourceError resourceError) {
                super.onReceivedError(view, resourceRequest, resourceError);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
            }

            // Loading pUrl here and returning true keeps followed links in this WebView, and each
            // load adds a history entry that onBackPressed can step back through.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pUrl) {
                view.loadUrl(pUrl);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, matching setMax(100) in initView, so a value of
                // 50 fills half the bar.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Replaces the loading placeholder title set in initView with the page's own
                // title.
                toolbarTitle.setText(title);
            }
        });
    }

    @Override
    protected void initView() {
        // All three views must exist in R.layout.activity_web; the maximum of 100 set below lets
        // onProgressChanged values map straight onto the bar.
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("加载中...");
        progressBar.setMax(100);
    }

    //监听返回键，不然webview只要点击一次返回就退出，
    @Override
    public void onBackPressed() {
        // The press reaches the default handler and closes the activity only when the WebView has
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is set to null below, so this check stops a second pass from touching a
        // destroyed view.
        if (webView != null) {
            // An empty page is loaded and the history cleared before the view is removed from its
            // parent and destroyed, so the layout no longer holds the WebView when destroy() runs.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
