package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

/**
 * Input-item dialog model; ItemHandler builds a titled dialog with one text field (prefilled, capped
 * at a number of characters) whose confirm button hands the text to the listener.
 */
public class ItemModel {

    public interface OnConfirmListener {
        void onConfirm(String str);
    }

    public static class ItemHandler {
        private String title;
        private int color;
        private String text;
        private int maxChars;
        private OnConfirmListener listener;

        public ItemHandler defaultItemData(String title) {
            this.title = title;
            return this;
        }

        public ItemHandler textColor(int color) {
            this.color = color;
            return this;
        }

        public ItemHandler inputText(String text) {
            this.text = text;
            return this;
        }

        public ItemHandler charMaxNum(int maxChars) {
            this.maxChars = maxChars;
            return this;
        }

        public ItemHandler onConfirmListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog getItemDialog(Context context) {
            final EditText editText = new EditText(context);
            if (maxChars > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});
            }
            if (text != null) {
                editText.setText(text);
                editText.setSelection(editText.getText().length());
            }
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(editText)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            dialog.setOnShowListener(d -> {
                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (color != 0) {
                    negative.setTextColor(color);
                    positive.setTextColor(color);
                }
                positive.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onConfirm(editText.getText().toString());
                    }
                    dialog.dismiss();
                });
            });
            return dialog;
        }
    }
}
