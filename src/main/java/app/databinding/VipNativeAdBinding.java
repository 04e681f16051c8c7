/*
 * Abstract binding for a native ad layout that exposes the views an ad is rendered into: open
 * button text, icon, container, media view, title, description and divider. A subclass supplies
 * them through the constructor. The inflate overloads create the layout_vip_native_ad view and
 * return its binding, using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdIconView;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.MediaView;

public abstract class VipNativeAdBinding extends ViewDataBinding {
    public final TextView adOpen;

    /**
     * AdIconView and MediaView come from the mediation SDK's native-ad package, so the layout must
     * use those SDK widgets in these positions.
     */
    public final AdIconView adIcon;

    public final ConstraintLayout adContainer;

    public final MediaView mediaView;

    public final TextView adTitle;

    public final TextView adDesc;

    public final View adDivider;
    public VipNativeAdBinding(Object bindingComponent, View root, int localFieldCount
        , TextView adOpen
        , AdIconView adIcon
        , ConstraintLayout adContainer
        , MediaView mediaView
        , TextView adTitle
        , TextView adDesc
        , View adDivider
        ) {
        // The seven views are stored exactly as received, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.adOpen = adOpen;
        this.adIcon = adIcon;
        this.adContainer = adContainer;
        this.mediaView = mediaView;
        this.adTitle = adTitle;
        this.adDesc = adDesc;
        this.adDivider = adDivider;
    }
    public static VipNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if layout_vip_native_ad is mapped to this binding class.
        return (VipNativeAdBinding)inflateInternal(inflater, R.layout.layout_vip_native_ad, root, attachToRoot, bindingComponent);
    }
}
