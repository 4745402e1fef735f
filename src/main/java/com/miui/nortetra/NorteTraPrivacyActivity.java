/*
 * Full-screen WebView that shows one bundled policy HTML page, chosen by the "type" extra set in
 * startPrivacyPage. initPolicyContent picks the asset URL and title before the layout is inflated.
 * onCreate then configures the WebView and loads the page. onDestroy detaches and destroys the
 * WebView so it does not outlive the activity.
 */
package com.miui.nortetra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import miuix.appcompat.app.AppCompatActivity;

import app.audio.DeviceUtil;

public class NorteTraPrivacyActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * This default is always overwritten in initPolicyContent, which runs before loadUrl.
     */
    private String url = "file:///android_asset/policy/user_custom_policy.html" ;
    private void initPolicyContent() {
        Intent intent = this.getIntent();
        String type = intent.getStringExtra("type");
        String title = this.getString(R.string.ask_use_privacy_policy);
        // Only "type_user_agreement" selects the custom policy page and keeps the default title.
        // Any other value, including a missing extra, selects a privacy page and the other title.
        // That page is the pad file when DeviceUtil.isMiuiDeviceFeature is true, otherwise the
        // phone file.
        if ("type_user_agreement".equals(type)) {
            url = "file:///android_asset/policy/user_custom_policy.html";
        } else {
            title = this.getString(R.string.user_agreement_title);
            if (DeviceUtil.isMiuiDeviceFeature()) {
                url = "file:///android_asset/policy/user_privacy_policy_pad.html";

            } else {
                url = "file:///android_asset/policy/user_privacy_policy_phone.html";
            }

        }
        setTitle(title);
    }

    /**
     * No new-task flag is added, so the context passed in should be an Activity, as
     * SetupTrainingFragment passes.
     */
    public static void startPrivacyPage(Context context, String type) {
        Intent intent = new Intent(context, NorteTraPrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPolicyContent();
        setContentView(R.layout.activity_privacy);
        webView = findViewById(R.id.webview);
        // The long-click listener returns true, which consumes the long press so the WebView's own
        // long-press handling does not run.
        webView.setOnLongClickListener(view -> consumeLongClick(view));
        webView.getSettings().setJavaScriptEnabled(true);
        // Every navigation is loaded in this same WebView. Returning true stops the system from
        // handing the URL to another app.
        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(
                            WebView view, WebResourceRequest request) {
                        super.shouldOverrideUrlLoading(view, request);
                        Log.d(
                                "PrivacyActivity",
                                "shouldOverrideUrlLoading  request.getUrl().toString()="
                                        + request.getUrl().toString());
                        view.loadUrl(request.getUrl().toString());
                        return true;
                    }
                });
        webView.loadUrl(url);
    }

    private static boolean consumeLongClick(View view) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy(). The field is set to null so no
        // later call reaches a destroyed view.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(webView);
            }
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
