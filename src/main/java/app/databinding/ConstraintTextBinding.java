/*
 * Holds the root ConstraintLayout and the title and subtitle text views of a layout as final
 * fields, which a subclass passes up from its constructor; the class has no variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textSubtitle;
    public ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.widget.TextView textTitle
        , android.widget.TextView textSubtitle
        ) {
        // The local field count goes straight to ViewDataBinding, which sizes its observed-field
        // tracking with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
