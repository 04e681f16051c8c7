/*
 * Abstract binding for a user row that exposes the avatar image and the name, id and content text
 * views as final fields. Each field is assigned once from the constructor argument of the same
 * name, and the class declares no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemUserBinding extends ViewDataBinding {
    public final SimpleDraweeView avatarView;
    public final TextView nameView;
    public final TextView idView;
    public final TextView contentView;

    public ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView avatarView, TextView nameView,
        TextView idView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.idView = idView;
        this.contentView = contentView;
    }

}
