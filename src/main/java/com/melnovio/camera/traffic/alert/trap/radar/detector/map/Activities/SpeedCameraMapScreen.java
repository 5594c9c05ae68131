/*
 * Shows a map page bundled as a local asset in a WebView, with a spinner dialog covering each page
 * load. onCreate turns on JavaScript, DOM storage and file access, installs MapWebViewClient,
 * loads index.html, and schedules SpeedCameraMapRunnable for six seconds later. MapWebViewClient
 * decides which links may load and drives the dialog: it shows the dialog when a page starts and
 * dismisses it when the page finishes. onPause and onDestroy also dismiss the dialog.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.listeners.SpeedCameraMapRunnable;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import dmax.dialog.SpotsDialog;

public class SpeedCameraMapScreen extends AppCompatActivity {
    public WebView mapView;
    public SpotsDialog loadingDialog;

    public AdLoader adHelper;
    /**
     * Not assigned in this class; onBackPressed offers it only once something has set it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_camera_map_screen);
        mapView = (WebView) findViewById(R.id.webView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mapView.getSettings().setJavaScriptEnabled(true);
        mapView.getSettings().setLoadWithOverviewMode(true);
        mapView.getSettings().setUseWideViewPort(true);
        mapView.getSettings().setAllowFileAccess(true);
        mapView.getSettings().setAllowContentAccess(true);
        mapView.getSettings().setAllowFileAccessFromFileURLs(true);
        mapView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        mapView.getSettings().setDomStorageEnabled(true);
        mapView.setWebViewClient(new MapWebViewClient());

        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adHelper = new AdLoader();
        // Created before loadUrl because onPageStarted uses loadingDialog without a null check.
        loadingDialog = new SpotsDialog(this);
        mapView.loadUrl("file:///android_asset/index.html");
        new Handler().postDelayed(new SpeedCameraMapRunnable(this), 6000);
    }

    @Override
    public void onPause() {
        // Skipped while the activity is finishing; in that case onDestroy dismisses the dialog
        // instead.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public class MapWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both branches return true, so the WebView never follows a link by itself. Allowed
            // URLs are loaded again explicitly in the same view, and rejected ones are dropped
            // without notice.
            if (!isLoadableUrl(url)) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        private boolean isLoadableUrl(String url) {
            if (url == null) {
                return false;
            }
            Uri uri = Uri.parse(url);
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();
                return path != null && path.startsWith("/android_asset/") && !path.contains("..");
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Set to non-cancelable so the user cannot close the dialog by tapping outside it or
            // pressing back while a page loads.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setMessage("Loading");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // adHelper is created in onCreate, so only the null check on interstitialAd decides
        // whether an ad is offered. The intent argument is passed as null.
        if (interstitialAd != null) {
            adHelper.showOrLaunchAdMob(this, this, null, interstitialAd);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
