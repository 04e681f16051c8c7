/*
 * Abstract binding for a home pop-up item row holding an avatar, a frame and two text views, with
 * setters for a user, a click listener and a position that a subclass implements. The static
 * inflate methods create it from layout_home_pop_item, using the default binding component unless
 * one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.repository.user.data.UserInfo;
import com.kisskiss.tagged.R;

public abstract class HomePopItemBinding extends ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView avatar;

    public final FrameLayout frame;

    public final TextView nameText;

    public final TextView descText;

    public View.OnClickListener clickListener;

    public UserInfo userInfo;
    public HomePopItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , FrameLayout frame
        , TextView nameText
        , TextView descText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.frame = frame;
        this.nameText = nameText;
        this.descText = descText;
    }

    /**
     * Declared abstract here, so how the position is stored or used is up to the concrete
     * subclass.
     */
    public abstract void setPosition(int position);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setUserInfo(UserInfo userInfo);

    /**
     * Convenience overload that passes DataBindingUtil's default component to the four-argument
     * version.
     */
    public static HomePopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomePopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout resource and returns the binding created for it,
        // which is cast to this type; attachToRoot decides whether the view is added to root.
        return (HomePopItemBinding)inflateInternal(inflater, R.layout.layout_home_pop_item, root, attachToRoot, bindingComponent);
    }
}
