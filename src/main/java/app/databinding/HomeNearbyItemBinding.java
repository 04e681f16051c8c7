/*
 * Abstract binding for the layout_home_nearby_item layout that holds the avatar, video icon and
 * name, time and content text views as public final fields, each set once by the constructor. It
 * also carries a position and a UserInfo in plain mutable fields, with abstract setters left to
 * subclasses. Instances come from inflate, which defaults the DataBindingComponent and builds the
 * binding through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.UserInfo;
import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public abstract class HomeNearbyItemBinding extends ViewDataBinding {

    /**
     * Plain public int, 0 until assigned; writing it directly requests no rebind.
     */
    public int mPosition;
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ImageView iv_video;

    /**
     * Null until assigned; setUserInfo accepts null as well.
     */
    public UserInfo mUserInfo;

    @NonNull
    public final TextView tv_content;

    @NonNull
    public final TextView tv_name;

    @NonNull
    public final TextView tv_time;

    public HomeNearbyItemBinding(Object component, View view,
            final int localFieldCount, SimpleDraweeView avatar, ImageView iv_video,
            TextView tv_name, TextView tv_time, TextView tv_content) {
        super(component, view, localFieldCount);
        this.avatar = avatar;
        this.iv_video = iv_video;
        this.tv_name = tv_name;
        this.tv_time = tv_time;
        this.tv_content = tv_content;
    }

    @NonNull
    public static HomeNearbyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeNearbyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout params
        // and leaves the view detached.
        return inflateInternal(inflater, R.layout.layout_home_nearby_item, root, attachToRoot, component);
    }

    public abstract void setPosition(int position);

    public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
