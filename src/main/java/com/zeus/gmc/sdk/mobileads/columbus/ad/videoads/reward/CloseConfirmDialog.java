/*
 * Shows a themed confirm-or-cancel dialog for closing a rewarded video ad and passes each button
 * press to callbacks supplied by the caller. Callers chain setConfirmListener and
 * setCancelListener, then show the dialog. Android's onCreate then inflates the layout, gives each
 * button its own ClickHandler and sizes the window from the screen. Listeners are read only at
 * click time, so they may be set or replaced any time before a press. Cancel dismisses the dialog
 * before calling its listener, while confirm calls its listener without dismissing.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.reward;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.DisplayUtil;

/**
 * 视频广告关闭确认对话框
 */
public class CloseConfirmDialog extends Dialog {
    // 上下文
    private Context context;

    // 确定按钮监听
    private ConfirmListener confirmListener;

    // 取消按钮监听
    private CancelListener cancelListener;

    /**
     * 关闭广告的确定按钮监听
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * 关闭广告的取消按钮监听
     */
    public interface CancelListener {
        void onCancel();
    }

    public CloseConfirmDialog(Context context) {
        // The style resource supplies the dialog's window theme; the context is kept for inflating
        // the layout and reading the screen size later.
        super(context, R.style.columbus_player_reward_dialog);
        this.context = context;
    }

    /**
     * These static accessors let the inner ClickHandler read the current listener at click time;
     * either one returns null when no listener was set.
     */
    public static ConfirmListener getConfirmListener(CloseConfirmDialog dialog) {
        return dialog.confirmListener;
    }

    public static CancelListener getCancelListener(CloseConfirmDialog dialog) {
        return dialog.cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the view in onCreate means it happens when the dialog is first shown rather
        // than at construction, so setters chained after the constructor are already in place.
        layoutDialog();
    }

    public CloseConfirmDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CloseConfirmDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public void layoutDialog() {
        // 对话框布局
        View dialogView = LayoutInflater.from(context).inflate(R.layout.columbus_player_reward_close_dialog, null);
        setContentView(dialogView);

        // 确定和取消按钮
        Button confirmButton = (Button) dialogView.findViewById(R.id.btn_player_close_confirm);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_player_close_cancel);

        // 点击事件
        confirmButton.setOnClickListener(new ClickHandler(null));
        cancelButton.setOnClickListener(new ClickHandler(null));

        // 根据屏幕宽高设置对话框宽度
        Window window = getWindow();
        WindowManager.LayoutParams parameters = window.getAttributes();
        int w = DisplayUtil.getScreenWidth(context);
        int h = DisplayUtil.getScreenHeight(context);
        // 竖屏时
        if (h > w) {
            parameters.width = (int) (w * 0.92);
        } else {
            parameters.width = (int) (w * 0.5);
        }
        window.setAttributes(parameters);
    }

    public class ClickHandler implements View.OnClickListener {
        private ClickHandler() {
        }

        public ClickHandler(CloseDialogToken token) {
            this();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_player_close_confirm) {
                if (getConfirmListener(CloseConfirmDialog.this)
                        != null) {
                    getConfirmListener(CloseConfirmDialog.this).onConfirm();
                }
            } else if (v.getId() == R.id.btn_player_close_cancel) {
                // Dismissing before notifying means the onCancel callback runs with the dialog
                // already closed.
                dismiss();
                if (getCancelListener(CloseConfirmDialog.this)
                        != null) {
                    getCancelListener(CloseConfirmDialog.this).onCancel();
                }
            }
        }
    }
}
