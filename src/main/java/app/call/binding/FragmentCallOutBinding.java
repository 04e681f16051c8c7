/*
 * Binds the outgoing call panel and turns a hang-up click into CallOutActions.cancel. It follows
 * the same dirty-bit scheme as the incoming panel: invalidateAll sets bit 2, which makes
 * executeBindings attach the hang-up listener. setHandler sets bit 1, which needs no view update
 * because the click reads the handler when it happens.
 */
package app.call.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.CallConstants;
import app.call.listener.PositionClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;
import com.global.zawa.call.ui.fragment.CallOutFragment;

public class FragmentCallOutBinding extends CallOutBindingBase implements PositionClickListener.ItemClickCallback {


    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.iv_avatar, 2);
        VIEWS_WITH_IDS.put(R.id.tv_name, 3);
        VIEWS_WITH_IDS.put(R.id.tv_content, 4);
    }

    public final View.OnClickListener hangUpListener;

    public final RelativeLayout rootLayout;

    public long dirtyFlags_ = -1L;

    public FragmentCallOutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 is the hang-up button, and 2 to 4 are the views in
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public FragmentCallOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes avatar, hang-up, content and name, so the slots are passed in
        // the order 2, 1, 4, 3.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[2],
                (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.hangUpButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Created before invalidateAll, so the listener exists when the first executeBindings
        // attaches it.
        hangUpListener = new PositionClickListener(this, 0x1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags_ != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags_ = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public final void onItemClick(int itemId, View view) {

        // Every click id leads to cancel, since only the hang-up button is wired; with a null
        // handler the click does nothing.
        final CallOutFragment.CallOutActions handler = this.handler;
        if ((handler != null) ? true : false) {
            handler.cancel();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyFlags_;
            dirtyFlags_ = 0;
        }

        if ((dirtyFlags & 2) != 0) {

            // Skipped when only bit 1 is set, as happens after setHandler alone.
            this.hangUpButton.setOnClickListener(this.hangUpListener);
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the presenter id is accepted; other ids return false.
        if (CallConstants.VARIABLE_PRESENTER == variableId) {
            setHandler((CallOutFragment.CallOutActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(CallOutFragment.CallOutActions handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags_ |= 0x1L;
        }
        notifyPropertyChanged(CallConstants.VARIABLE_PRESENTER);
        super.requestRebind();
    }

}
