/*
 * Base for a layout with an edit text, a plain view and four text views, plus two nullable
 * variables: an ItemModel and its ItemHandler. Subclasses pass the views up through the
 * constructor and implement the two abstract setters for the variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ItemModel;

public abstract class EditTextBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.widget.EditText editText;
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
    public ItemModel mHandler;
    /**
     * Neither mItemHandler nor mHandler above is assigned in this class, so both stay null unless
     * a subclass sets them.
     */
    @Nullable
    public ItemModel.ItemHandler mItemHandler;
    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View view
        , android.widget.EditText editText
        , android.widget.TextView textA
        , android.widget.TextView textB
        , android.widget.TextView textC
        , android.widget.TextView textD
        ) {
        // ViewDataBinding's constructor runs before the view fields are assigned, so they are
        // still null while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.editText = editText;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }
    /**
     * Subclasses implement this to take the ItemModel variable; null is allowed.
     */
    public abstract void setHandler(@Nullable ItemModel Handler);

    public abstract void setItemHandler(@Nullable ItemModel.ItemHandler ItemHandler);

}
