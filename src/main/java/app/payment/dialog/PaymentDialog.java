/*
 * Dialog built on BaseDialog. createBinding inflates VipDialogBinding and keeps it in binding.
 * initView then binds this dialog as the view model and the builder as the listener, and makes
 * this dialog the click listener of fl_vip_item. onClick routes each tap to confirm or cancel and
 * then dismisses the dialog.
 */
package app.payment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.VipDialogBinding;
import app.dialog.BaseDialog;

import com.kisskiss.tagged.R;

/**
 * The VIP offer dialog (layout_vip_dialog). A tap on the VIP item confirms through the builder's
 * listener, any other tap declines; every tap closes it.
 */
public final class PaymentDialog extends BaseDialog<PaymentDialog.Builder> {
    public VipDialogBinding binding;

    public PaymentDialog(Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public ViewDataBinding createBinding() {
        VipDialogBinding inflate = VipDialogBinding.inflate(LayoutInflater.from(getContext()));
        // Kept in the field because initView reads it; if initView ran before createBinding it
        // would find binding null.
        this.binding = inflate;
        return inflate;
    }

    @Override
    public void initView(Context context, View view) {
        binding.setViewModel(this);
        binding.setListener(builder);
        binding.fl_vip_item.setOnClickListener(this);
    }

    @Override
    public int getLayoutId(Context context, Builder dialogBuilder) {
        return R.layout.layout_vip_dialog;
    }

    @Override
    public void onClick(View view) {
        // A null view returns early and leaves the dialog open.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.fl_vip_item) {
            onConfirm(view);
        } else {
            onCancel(view);
        }
        dismiss();
    }

    public static final class Builder extends BaseDialog.DialogBuilder<Builder> {
    }
}
