/*
 * Abstract binding exposing the icon, recycler, action text and gold text views of a gold-center
 * screen, plus the listener variable that click handlers read. The subclass supplies the views
 * through this constructor and sets callback.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.global.zawa.payment.gold.GoldCenterFragment;

public abstract class GoldCenterBinding extends ViewDataBinding {
    public final ImageView icon;

    public final RecyclerView recycler;

    public final TextView actionText;

    public final TextView goldText;

    /**
     * Read when a click happens, so while it is null, clicks do nothing.
     */
    public GoldCenterFragment.GoldCenterListener callback;
    public GoldCenterBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , RecyclerView recycler
        , TextView actionText
        , TextView goldText
        , TextView tip1
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.recycler = recycler;
        this.actionText = actionText;
        this.goldText = goldText;
    }

    public GoldCenterFragment.GoldCenterListener getCallback() {
        return callback;
    }
}
