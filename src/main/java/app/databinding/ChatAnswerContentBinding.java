/*
 * Abstract data-binding class for the layout_chat_answer_content layout, exposing its one
 * TextView. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument overload, which inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public abstract class ChatAnswerContentBinding extends ViewDataBinding {
    public final TextView textView;

    public ChatAnswerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static ChatAnswerContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatAnswerContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that the binding created for this layout is a ChatAnswerContentBinding;
        // if it is not, it throws ClassCastException.
        return (ChatAnswerContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_answer_content, root, attachToRoot, component);
    }

}
