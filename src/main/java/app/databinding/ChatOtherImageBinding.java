/*
 * Abstract data-binding class for the item_chat_other_image layout, publishing the frame and
 * content layouts as final fields. Callers get an instance through the three-argument inflate,
 * which supplies DataBindingUtil's default component and forwards to the four-argument overload.
 * That overload inflates the layout with ViewDataBinding.inflateInternal and casts the result.
 * When attachToRoot is true the inflated view is added to root, as LayoutInflater does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.view.CircleProgressView;
import com.kisskiss.tagged.R;

public abstract class ChatOtherImageBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final LinearLayout contentLayout;

    public ChatOtherImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView avater, SimpleDraweeView image,
        FrameLayout frameLayout, ImageView imageView52, LinearLayout contentLayout,
        TextView nickName, CircleProgressView progress, ProgressBar progressBar, TextView sendingTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
    }

    public static ChatOtherImageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatOtherImageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for item_chat_other_image is
        // not a subclass of this type.
        return (ChatOtherImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_image, root, attachToRoot, component);
    }

}
