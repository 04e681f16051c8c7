// Stand-in for the MintAds mediation SDK (com.zeus.gmc.sdk.mobileads.mintmediation), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.imageview;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

/** Nothing is fetched: the image shows as a plain solid colour. */
public class NetworkImageView extends ImageView {
    public NetworkImageView(Context context) {
        super(context);
    }

    public void setImageURL(String url) {
        setBackgroundColor(Color.LTGRAY);
    }
}
