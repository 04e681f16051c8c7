/*
 * Abstract binding base for the user photo screen. It holds the avatar image and photo pager views
 * passed in by a subclass constructor, plus a close-listener field that subclasses set through
 * setListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.user.detail.UserPhotoActivity;

public abstract class UserPhotoBinding extends ViewDataBinding {

    public final ImageView userAvatar;
    public final ViewPager2 userPager;
    public UserPhotoActivity.CloseListener userListener;

    public UserPhotoBinding(Object bindingComponent, View root, int localFieldCount, ImageView userAvatar, ViewPager2 userPager) {
        super(bindingComponent, root, localFieldCount);
        this.userAvatar = userAvatar;
        this.userPager = userPager;
    }

    public abstract void setListener(UserPhotoActivity.CloseListener Listener);
}
