/*
 * Base binding for an option row with a plain view and four text views. It also carries two
 * nullable variables, an OptionModel and its OptionHandler, which subclasses fill through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.OptionModel;

public abstract class OptionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.widget.TextView textA;
    @NonNull
    public final android.widget.TextView textB;
    @NonNull
    public final android.widget.TextView textC;
    @NonNull
    public final android.widget.TextView textD;
    // variables
    @Nullable
    public OptionModel mHandler;
    /**
     * Neither variable is assigned in this class; both stay null unless a subclass implementation
     * sets them.
     */
    @Nullable
    public OptionModel.OptionHandler mItemHandler;
    public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View view
        , android.widget.TextView textA
        , android.widget.TextView textB
        , android.widget.TextView textC
        , android.widget.TextView textD
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }
    public abstract void setHandler(@Nullable OptionModel Handler);

    /**
     * Takes the OptionHandler variable; the annotation allows null.
     */
    public abstract void setItemHandler(@Nullable OptionModel.OptionHandler ItemHandler);

}
