// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package com.zeus.gmc.sdk.mobileads.columbus.ad;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;

/** Shows the ad's image as a plain solid colour. */
public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        setBackgroundColor(Color.rgb(0x26, 0xA6, 0x9A));
    }
}
