/*
 * Base for dialogs that take their settings from a DialogBuilder. onCreate sets up the dialog in a
 * fixed order. It removes the title, gets the content from the subclass's binding or from its
 * layout id, and sets the window to a transparent, full-width, wrap-height frame at the subclass's
 * gravity. initView runs last. onConfirm and onCancel report true or false to the builder's
 * ConfirmListener when one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

/**
 * A dialog built from a DialogBuilder: the subclass names its layout, gravity and binding and sets
 * up its views; the builder carries the caller's settings and the confirm listener.
 */
public abstract class BaseDialog<B extends app.dialog.DialogBuilder> extends Dialog implements View.OnClickListener {

    /**
     * May be null; onConfirm and onCancel check it before using it.
     */
    public final B builder;

    public BaseDialog(Context context, B builder) {
        super(context);
        this.builder = builder;
    }

    public abstract int getLayoutId(Context context, B builder);

    public abstract int getGravity();

    public abstract ViewDataBinding createBinding();

    public abstract void initView(Context context, View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform rejects window feature requests made after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A subclass without a binding gets its layout inflated by id.
        ViewDataBinding binding = createBinding();
        // Inflated with a null parent, so the layout's own root size does not apply; the window
        // layout below decides it.
        View view = binding != null ? binding.getRoot() : LayoutInflater.from(getContext()).inflate(getLayoutId(getContext(), builder), null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Full screen width and only as tall as the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
        // Runs after setContentView, so findViewById calls in subclasses can see the views.
        initView(getContext(), view);
    }

    /**
     * Tells the builder's listener that the user confirmed.
     */
    public void onConfirm(View view) {
        // Does nothing when either the builder or its listener is missing.
        if (builder != null && builder.getConfirmListener() != null) {
            builder.getConfirmListener().onConfirm(true);
        }
    }

    /**
     * Tells the builder's listener that the user declined.
     */
    public void onCancel(View view) {
        if (builder != null && builder.getConfirmListener() != null) {
            builder.getConfirmListener().onConfirm(false);
        }
    }

    /**
     * Gets true for a confirm and false for a cancel.
     */
    public interface ConfirmListener {
        void onConfirm(boolean confirmed);
    }

    /**
     * The builder type as the subclasses name it; its members are app.dialog.DialogBuilder's.
     */
    public static class DialogBuilder<T extends DialogBuilder<T>> extends app.dialog.DialogBuilder<T> {
    }
}
