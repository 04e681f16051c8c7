/*
 * Abstract binding for a profile info layout. It exposes an image, a container, six item views, a
 * RelativeLayout and a TextView as final fields, set once in the constructor, plus a click-handler
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.mine.profile.MyInfoFragment;

public abstract class MyInfoBinding extends ViewDataBinding {
    /**
     * This field is not final and the constructor does not set it, so it stays null until
     * assigned. Assigning it directly requests no rebind, because this class has no setter that
     * does so.
     */
    public MyInfoFragment.ClickHandlers mListener;
    public final ImageView imageView;
    public final View containerView;
    public final View itemView1;
    public final View itemView2;
    public final View itemView3;
    public final View itemView4;
    public final View itemView5;
    public final RelativeLayout layout;
    public final View itemView6;
    public final TextView textView;

    public MyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, View containerView, View itemView1, View itemView2, View itemView3,
        View itemView4, View itemView5, RelativeLayout layout, View itemView6, TextView textView,
        TextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerView = containerView;
        this.itemView1 = itemView1;
        this.itemView2 = itemView2;
        this.itemView3 = itemView3;
        this.itemView4 = itemView4;
        this.itemView5 = itemView5;
        this.layout = layout;
        this.itemView6 = itemView6;
        this.textView = textView;
    }

}
