/*
 * Shows the video-call invite from a CallViewModel. BaseDialog.onCreate first calls createBinding,
 * which inflates VideoCallDialogBinding and keeps it. It then calls initView, which puts the
 * nickname on the text view and routes taps on the text and the root to onClick. Any tap confirms
 * through the builder's listener and closes the dialog.
 */
package app.datepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.VideoCallDialogBinding;
import app.dialog.BaseDialog;
import app.dialog.call.CallViewModel;

import com.kisskiss.tagged.R;

/**
 * The video-chat invite dialog: shows the caller's nickname; a tap on it confirms and closes.
 */
public final class ProfileDialog extends BaseDialog<CallViewModel> {

    /**
     * Set in createBinding; initView reads it, which works because onCreate calls createBinding
     * first.
     */
    public VideoCallDialogBinding binding;

    public ProfileDialog(Context context, CallViewModel builder) {
        super(context, builder);
    }

    @Override
    public int getLayoutId(Context context, CallViewModel builder) {
        return R.layout.layout_video_call_dialog;
    }

    /**
     * Gravity.CENTER
     */
    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public ViewDataBinding createBinding() {
        // Inflated with no parent; BaseDialog makes its root the content view and sizes the window
        // afterwards.
        this.binding = VideoCallDialogBinding.inflate(LayoutInflater.from(getContext()));
        return this.binding;
    }

    @Override
    public void initView(Context context, View view) {
        binding.setViewModel(builder);
        binding.text.setText(builder.getNickname());
        // The text and the root share this dialog as their listener, so a tap on either has the
        // same effect.
        binding.text.setOnClickListener(this);
        binding.root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This always reports true to the ConfirmListener when one is set; no path in this dialog
        // reports a decline.
        onConfirm(view);
        dismiss();
    }
}
