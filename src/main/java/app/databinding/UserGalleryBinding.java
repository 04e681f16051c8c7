/*
 * Abstract binding for the item_user_gallery layout, exposing an avatar image and two ImageViews
 * as final fields. The three-argument inflate supplies DataBindingUtil's default component and
 * delegates to the four-argument overload. That overload inflates R.layout.item_user_gallery
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public abstract class UserGalleryBinding extends ViewDataBinding {
    public final SimpleDraweeView avatarView;
    public final ImageView imageView1;
    public final ImageView imageView2;

    public UserGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView avatarView, ImageView imageView1,
        ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    public static UserGalleryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserGalleryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With root null and attachToRoot false, the view is inflated detached, as LayoutInflater
        // does. The cast throws ClassCastException if the binding for this layout is not a
        // UserGalleryBinding.
        return (UserGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_gallery, root, attachToRoot, component);
    }

}
