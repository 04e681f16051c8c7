// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.init.impl.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zeus.gmc.sdk.mobileads.mintmediation.banner.AdSize;
import com.zeus.gmc.sdk.mobileads.mintmediation.banner.BannerAdListener;
import com.zeus.gmc.sdk.mobileads.mintmediation.init.AdRequest;

/** Nothing is fetched: a load delivers a plain placeholder banner (a word on a solid colour) of the set size. */
public class BannerController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private final String placementId;
    private BannerAdListener listener;
    private AdSize size = AdSize.BANNER;
    private boolean autoRefresh;

    public BannerController(Activity activity, String placementId, BannerAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setSize(AdSize size) {
        if (size != null) this.size = size;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void load(AdRequest.LoadMode mode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Activity a = activity;
                BannerAdListener l = listener;
                if (a == null || l == null) return;
                TextView view = new TextView(a);
                view.setText("Ad");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.getHeight(), a.getResources().getDisplayMetrics());
                view.setMinimumHeight(h);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked();
                });
                l.onAdReady(view);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        activity = null;
        listener = null;
    }
}
