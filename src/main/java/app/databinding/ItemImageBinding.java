/*
 * Abstract binding that holds four views of an image item: three ImageViews and a divider View,
 * each assigned once from the constructor arguments. It declares no inflate helper, so an instance
 * is obtained only through a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final View divider;
    public final ImageView imageView3;

    public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView1, ImageView imageView2, View divider,
        ImageView imageView3, ImageView layout, TextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.divider = divider;
        this.imageView3 = imageView3;
    }

}
