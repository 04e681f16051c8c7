/*
 * Base binding for a pager layout that exposes an ImageView and a ViewPager2, with a nullable
 * ChatItemPresenter that subclasses store through setPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.photo.ChatItemModel;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Nullable
    public ChatItemModel.ChatItemPresenter mPresenter;
    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.viewPager = viewPager;
    }
    /**
     * PagerItemBinding implements this by storing the presenter, raising flag 0x2 and scheduling a
     * rebind.
     */
    public abstract void setPresenter(@Nullable ChatItemModel.ChatItemPresenter Presenter);
}
