/*
 * Binding for one chat row in the call message list, holding a name view and a content view that
 * CallMessageAdapter fills.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public abstract class CallMsgItemBinding extends ViewDataBinding {

    public final TextView contentView;

    public final TextView nameView;

    public CallMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView contentView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.nameView = nameView;
    }

    public static CallMsgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CallMsgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns a generic ViewDataBinding; the cast assumes layout_call_msg_item
        // is generated as this type.
        return (CallMsgItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_call_msg_item, root, attachToRoot, component);
    }

}
