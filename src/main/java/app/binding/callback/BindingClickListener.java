/*
 * Forwards a view click to one shared ClickHandler along with the int fixed at construction, so a
 * single handler can tell many views apart by that id.
 */
package app.binding.callback;

import android.view.View;

/**
 * The click listener a binding creates per clickable view: it calls back the binding with the
 * source id it was made with.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public BindingClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The handler also gets the clicked view.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
