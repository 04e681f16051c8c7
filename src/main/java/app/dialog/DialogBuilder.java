/*
 * Stores the confirm listener for a BaseDialog. T is the subclass itself, so setConfirmListener
 * returns the subclass type and calls can be chained.
 */
package app.dialog;

/**
 * What a BaseDialog is built from: the caller's settings, here the confirm listener.
 */
public class DialogBuilder<T extends DialogBuilder<T>> {
    public BaseDialog.ConfirmListener confirmListener;

    public final BaseDialog.ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public final T setConfirmListener(BaseDialog.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        // The unchecked cast is correct when every subclass passes itself as T, as CallViewModel
        // and ItemHandler do.
        return (T) this;
    }
}
