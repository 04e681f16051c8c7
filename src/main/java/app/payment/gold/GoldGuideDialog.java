/*
 * A BaseDialog subclass that inflates its data-binding layout and gives that layout the builder
 * and this dialog as click handler. After any click on a non-null view it routes confirm or cancel
 * and then closes itself.
 */
package app.payment.gold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.GoldGuideDialogBinding;
import app.dialog.BaseDialog;

import com.kisskiss.tagged.R;

public final class GoldGuideDialog extends BaseDialog<GoldGuideDialog.GoldGuideDialogBuilder> {
    public GoldGuideDialogBinding binding;

    protected GoldGuideDialog() {
        super(null, null);
    }

    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public ViewDataBinding createBinding() {
        // The binding is kept in a field because initView reads it, so createBinding has to have
        // run before initView or binding is still null.
        GoldGuideDialogBinding inflate = GoldGuideDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = inflate;
        return inflate;
    }

    @Override
    public void initView(Context context, View view) {
        this.binding.setBuilder(builder);
        this.binding.setClickListener(this);
    }

    @Override
    public int getLayoutId(Context context, GoldGuideDialogBuilder dialogBuilder) {
        return R.layout.layout_gold_guide_dialog;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // Confirm and cancel each go to their own handler; any other non-null view skips both but
        // still reaches dismiss below.
        if (id == R.id.tv_confirm) {
            onConfirm(view);
        } else if (id == R.id.tv_cancel) {
            onCancel(view);
        }
        dismiss();
    }

    public static final class GoldGuideDialogBuilder extends BaseDialog.DialogBuilder<GoldGuideDialogBuilder> {
    }
}
