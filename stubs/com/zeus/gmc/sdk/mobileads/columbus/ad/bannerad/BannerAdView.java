// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Nothing is fetched: a load shows a plain placeholder banner (a word on a solid colour). */
public class BannerAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placeId;
    private AdSize adSize = AdSize.BANNER;
    private boolean directAccess;
    private BannerAdListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setAdSize(AdSize adSize) {
        if (adSize != null) this.adSize = adSize;
    }

    public void setDirectAccess(boolean directAccess) {
        this.directAccess = directAccess;
    }

    public void setAdEventListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The place id and the direct-access flag are stored but never read, and onAdError is never
     * called here, whereas a real load can fail and report an error.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Ad");
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onAdClicked();
                    }
                });
                float d = getResources().getDisplayMetrics().density;
                addView(text, new LayoutParams((int) (adSize.getWidth() * d), (int) (adSize.getHeight() * d)));
                if (listener != null) {
                    listener.onAdLoaded(adSize.getWidth(), adSize.getHeight());
                    listener.onLoggingImpression();
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        removeAllViews();
    }
}
