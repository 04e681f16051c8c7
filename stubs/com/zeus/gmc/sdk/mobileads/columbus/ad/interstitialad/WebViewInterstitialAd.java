// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.InterstitialAdInfo;

/** Nothing is fetched: the ad is ready at once and shows as a plain full screen (a word on a solid colour, a close mark). */
public class WebViewInterstitialAd extends InterstitialLoader {
    private InterstitialAdCallback listener;

    @Override
    public void applyInfo(InterstitialAdInfo info) {
    }

    @Override
    public void bindAd(InterstitialAdCallback listener) {
        this.listener = listener;
        listener.onAdLoaded();
    }

    @Override
    public void onShow() {
        if (context != null && listener != null) {
            showPlainScreen(context, InterstitialBroadcastReceiver.identifierOf(listener));
        }
    }

    static void showPlainScreen(final Context context, final long identifier) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        TextView body = new TextView(context);
        body.setText("Ad");
        body.setTextSize(32);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(context, InterstitialAdConstants.actionClick, identifier);
            }
        });
        root.addView(body, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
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
                send(context, InterstitialAdConstants.actionDismiss, identifier);
            }
        });
        dialog.show();
        send(context, InterstitialAdConstants.actionShow, identifier);
    }

    private static void send(Context context, String action, long identifier) {
        Intent intent = new Intent(action);
        intent.putExtra(InterstitialAdConstants.broadcastIdentifierKey, identifier);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
