/*
 * Base binding for the video call dialog layout. It exposes a root ConstraintLayout, a text view
 * and a nullable CallViewModel, and its inflate helpers build it from
 * R.layout.layout_video_call_dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import app.dialog.call.CallViewModel;
import androidx.databinding.DataBindingUtil;

public abstract class VideoCallDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView text;
    // variables
    @Nullable
    public CallViewModel mViewModel;
    public VideoCallDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.text = text;
    }
    /**
     * Subclasses implement this to take the CallViewModel; this class never assigns mViewModel.
     */
    public abstract void setViewModel(@Nullable CallViewModel ViewModel);

    @NonNull
    public static VideoCallDialogBinding inflate (@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and forwards to the two-argument form.
        return VideoCallDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoCallDialogBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the layout's root layout parameters
        // are not resolved against a container, and the caller attaches the returned root itself.
        return (VideoCallDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_call_dialog, null, false, component);
    }
}
