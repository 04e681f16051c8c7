/*
 * Binds the message screen's seven views into MessageBinding and wires the ranking view to a
 * MessageListener. setVariable stores a MessageViewModel under id 9 and the listener under
 * BR.callback, requesting no rebind for either. executeBindings reads the listener when it runs
 * and, if one is present, sets a click listener on rankingView that calls openRankingList. A
 * listener takes effect only when bindings next execute, for example after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.global.zawa.message.MessageFragment;
import com.global.zawa.message.MessageViewModel;
import com.global.zawa.widget.RankingView;

/**
 * The binding of layout fragment_message as the binding compiler generates it for MessageBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentMessageBinding extends MessageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view model and listener are not tied to these ids; they only fix which slot each view
     * lands in for the casts below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.ranking_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.text_recycler, 7);
    }

    public long mDirtyFlags = -1;

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.global.zawa.widget.RankingView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the rebind during which a listener already stored would be
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 selects the view model, which is stored but not read by executeBindings.
        if (9 == variableId) {
            this.viewModel = (MessageViewModel) variable;
        }
        else if (BR.callback == variableId) {
            // Storing the listener marks nothing dirty, so rankingView gets it only when
            // executeBindings next runs.
            this.listener = (MessageFragment.MessageListener) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Copied to a final local so the lambda keeps the listener present at this pass. A
        // listener set later does not replace it until bindings run again.
        final MessageFragment.MessageListener callback = listener;
        if (callback != null) {
            // With a null listener nothing is set here, and a click listener set on an earlier
            // pass stays on the view.
            rankingView.setOnClickListener(v -> callback.openRankingList());
        }
    }
}
