/*
 * Builds a platform AlertDialog from an OptionHandler's title, message, colour and two buttons.
 * The buttons are created with no listener. Once the dialog is shown, each is given a click
 * handler that runs the caller's listener and then closes the dialog. The handler's fields are
 * read in create and again when the dialog is shown, so changes made between those calls still
 * take effect.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Option dialog model; OptionHandler builds a titled message dialog with a negative and a positive
 * button, each running its listener and then closing the dialog.
 */
public class OptionModel {

    public static class OptionHandler {
        private String title;
        private String message;
        /**
         * 0 leaves the button colour unchanged.
         */
        private int color;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public OptionHandler setTitle(String title) {
            this.title = title;
            return this;
        }

        public OptionHandler setColor(int color) {
            this.color = color;
            return this;
        }

        public OptionHandler setMessage(String message) {
            this.message = message;
            return this;
        }

        public OptionHandler setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public OptionHandler setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Dialog create(Context context) {
            // Null listeners here keep AlertDialog's own click handling out; the real handlers are
            // attached once the dialog is shown.
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(negativeText, null)
                    .setPositiveButton(positiveText, null)
                    .create();
            // The buttons can only be fetched after the dialog is shown, so they are set up here.
            // This runs on every show, and each run replaces the handlers again.
            dialog.setOnShowListener(d -> {
                bind(dialog, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeListener);
                bind(dialog, dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveListener);
            });
            return dialog;
        }

        private void bind(final Dialog dialog, Button button, final View.OnClickListener listener) {
            // A button the dialog does not provide is skipped, with no colour and no handler.
            if (button == null) {
                return;
            }
            if (color != 0) {
                button.setTextColor(color);
            }
            button.setOnClickListener(v -> {
                // A null listener still closes the dialog; the listener always runs before
                // dismiss.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            });
        }
    }
}
