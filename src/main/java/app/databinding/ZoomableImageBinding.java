/*
 * Exposes a ZoomableDraweeView as a final field that a subclass passes to the constructor. The
 * class declares no variables, so it does nothing beyond holding the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ZoomableImageBinding extends ViewDataBinding {
    @NonNull
    public final com.global.baselib.zoomable.ZoomableDraweeView zoomableImage;
    public ZoomableImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.global.baselib.zoomable.ZoomableDraweeView zoomableImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomableImage = zoomableImage;
    }
}
