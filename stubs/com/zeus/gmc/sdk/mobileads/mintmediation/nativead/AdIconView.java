// Stand-in for the MintAds mediation SDK native ads (com.zeus.gmc.sdk.mobileads.mintmediation.nativead), which no served package has.
package com.zeus.gmc.sdk.mobileads.mintmediation.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdIconView extends RelativeLayout {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
