/*
 * Abstract binding for the message screen that holds a divider, a ranking view, a list and several
 * text views, along with a view-model and a listener variable. The subclass passes the views to
 * this constructor, which stores each one in the matching final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.global.zawa.message.MessageFragment;
import com.global.zawa.message.MessageViewModel;
import com.global.zawa.widget.RankingView;

public abstract class MessageBinding extends ViewDataBinding {
    public final View divider;

    public final RankingView rankingView;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final TextView countText;

    public final TextView timeText;

    public final TextView textRecycler;

    /**
     * Null until assigned; this class itself never reads it.
     */
    public MessageViewModel viewModel;

    public MessageFragment.MessageListener listener;
    public MessageBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , RankingView rankingView
        , TextView titleText
        , RecyclerView recyclerView
        , TextView countText
        , TextView timeText
        , TextView textRecycler
        ) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its observable-field
        // tracking from it.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.rankingView = rankingView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.timeText = timeText;
        this.textRecycler = textRecycler;
    }
}
