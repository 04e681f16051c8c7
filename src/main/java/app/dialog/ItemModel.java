/*
 * An input dialog built from an ItemHandler. createBinding returns null, so BaseDialog inflates
 * input_dialog_layout and then calls initView. initView looks up the title, the text field, the
 * counter and the two buttons, and applies the colour and length limit. It attaches a watcher that
 * updates the counter, then fills in the starting text. onClick passes the typed text to the
 * OnConfirmListener only for the confirm view, and every click closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import app.ui.TextWatcherAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The one-line input dialog: a title, a text field limited to charMaxNum characters with its
 * count, cancel and confirm; confirm hands the text to the OnConfirmListener and closes.
 */
public class ItemModel extends BaseDialog<ItemModel.ItemHandler> {

    /**
     * Set in initView; showCount and onClick read it, so neither may run before onCreate.
     */
    public EditText editText;

    /**
     * Only updated when charMaxNum is positive; otherwise it keeps the layout's text.
     */
    public TextView countText;

    public ItemModel(Context context, ItemHandler handler) {
        super(context, handler);
    }

    @Override
    public int getLayoutId(Context context, ItemHandler handler) {
        return R.layout.input_dialog_layout;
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
        // A null binding makes BaseDialog inflate the layout from getLayoutId.
        return null;
    }

    @Override
    public void initView(Context context, View view) {
        TextView title = view.findViewById(R.id.text_a);
        title.setText(builder.defaultItemData);
        this.editText = view.findViewById(R.id.edit_text);
        this.countText = view.findViewById(R.id.text_b);
        TextView cancel = view.findViewById(R.id.text_c);
        TextView confirm = view.findViewById(R.id.text_d);
        // 0 means "keep the layout's colour", so fully transparent black cannot be chosen this
        // way.
        if (builder.textColor != 0) {
            confirm.setTextColor(builder.textColor);
        }
        // A charMaxNum of 0 or less means no length limit and no counter.
        if (builder.charMaxNum > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.charMaxNum)});
        }
        // The watcher is added before the starting text is set, so later edits update the counter.
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        // The length filter above also applies here, so an inputText longer than charMaxNum is cut
        // to that length.
        editText.setText(builder.inputText);
        if (builder.inputText != null) {
            // Puts the cursor after the starting text; with no inputText the field keeps its
            // default cursor.
            editText.setSelection(editText.getText().length());
        }
        // Draws the starting count directly; for example, a null inputText with charMaxNum 20
        // shows "0/20".
        showCount();
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public final void showCount() {
        if (builder.charMaxNum > 0) {
            // Typed length over the limit; for example, 5 characters with charMaxNum 20 shows
            // "5/20".
            countText.setText(editText.getText().length() + "/" + builder.charMaxNum);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm view passes text on, and an empty field passes an empty string. Cancel,
        // or a missing listener, just closes. BaseDialog's ConfirmListener is never called from
        // here.
        if (view != null && view.getId() == R.id.text_d && builder.onConfirmListener != null) {
            builder.onConfirmListener.onConfirm(editText.getText().toString());
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(String str);
    }

    /**
     * Chainable setters hold the title, confirm colour, starting text, length limit and listener;
     * getItemDialog builds the dialog from them.
     */
    public static final class ItemHandler extends DialogBuilder<ItemHandler> {
        public String defaultItemData;
        public int textColor;
        public String inputText;
        public int charMaxNum;
        public OnConfirmListener onConfirmListener;

        public final ItemHandler defaultItemData(String defaultItemData) {
            this.defaultItemData = defaultItemData;
            return this;
        }

        public final ItemHandler textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public final ItemHandler inputText(String inputText) {
            this.inputText = inputText;
            return this;
        }

        public final ItemHandler charMaxNum(int charMaxNum) {
            this.charMaxNum = charMaxNum;
            return this;
        }

        public final ItemHandler onConfirmListener(OnConfirmListener onConfirmListener) {
            this.onConfirmListener = onConfirmListener;
            return this;
        }

        public final ItemModel getItemDialog(Context context) {
            // A null context throws a NullPointerException before any dialog is made.
            Intrinsics.checkNotNullParameter(context, "context");
            return new ItemModel(context, this);
        }
    }
}
