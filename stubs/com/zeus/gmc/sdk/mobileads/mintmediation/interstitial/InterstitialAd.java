// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zeus.gmc.sdk.mobileads.mintmediation.MintAds;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.ActLifecycle;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.error.Error;
import com.zeus.gmc.sdk.mobileads.mintmediation.utils.model.Scene;

/**
 * Nothing is fetched: once the SDK is initialised an interstitial is always ready, and showing it
 * puts a plain full screen (a word on a solid colour, a close mark) over the current activity.
 */
public final class InterstitialAd {
    private static InterstitialAdListener listener;

    private InterstitialAd() {
    }

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public static boolean isReady() {
        return MintAds.isInit();
    }

    public static void showAd(String sceneName) {
        final Scene scene = new Scene(sceneName);
        final Activity activity = ActLifecycle.getInstance().getActivity();
        if (!isReady() || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onInterstitialAdShowFailed(scene, new Error(1, "interstitial not ready"));
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        TextView body = new TextView(activity);
        body.setText("Ad");
        body.setTextSize(32);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onInterstitialAdClicked(scene);
            }
        });
        root.addView(body, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextSize(24);
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) listener.onInterstitialAdClosed(scene);
            }
        });
        dialog.show();
        if (listener != null) listener.onInterstitialAdShowed(scene);
    }
}
