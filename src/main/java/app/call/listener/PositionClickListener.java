/*
 * Wraps a click so the callback also gets the list position fixed when the listener was built.
 */
package app.call.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null callback fails here, at click time, not at construction.
        callback.onItemClick(position, view);
    }
}
