/*
 * Binds the incoming call panel and turns its two button clicks into CallInActions calls. Each
 * button gets a PositionClickListener carrying an id, which calls back onItemClick with that id.
 * onItemClick reads the current handler at click time, so a handler set later takes effect without
 * rebinding. Dirty bits order the work: invalidateAll sets bit 2, executeBindings attaches the
 * listeners only when that bit is set, and setHandler sets bit 1.
 */
package app.call.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.call.CallConstants;
import app.call.listener.PositionClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;
import com.global.zawa.call.ui.fragment.CallInFragment;

public class FragmentCallInBinding extends CallInBindingBase implements  PositionClickListener.ItemClickCallback{


    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_avatar, 3);
        VIEWS_WITH_IDS.put(R.id.tv_name, 4);
        VIEWS_WITH_IDS.put(R.id.tv_age, 5);
        VIEWS_WITH_IDS.put(R.id.tv_content, 6);
    }

    public final View.OnClickListener acceptListener;
    public final View.OnClickListener rejectListener;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags_ = -1L;

    public FragmentCallInBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 is the reject button, 2 is the accept button, and 3 to 6
        // are the views listed in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    public FragmentCallInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes accept, avatar, reject, age, content and name, so the slots
        // are passed in the order 2, 3, 1, 5, 6, 4.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (SimpleDraweeView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4]);
        this.acceptButton.setTag(null);
        this.rejectButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        // The ids 2 and 1 given here must match the cases in onItemClick.
        acceptListener = new PositionClickListener(this, 0x2);
        rejectListener = new PositionClickListener(this, 0x1);


        // Runs after both listeners exist, so the first executeBindings has them to attach.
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



    // Click ids: 1 = reject button, 2 = accept button.
    @Override
    public final void onItemClick(int itemId, View view) {

        switch (itemId) {
            case 0x1:
                final CallInFragment.CallInActions handler0 = this.handler;
                if((handler0 != null) ? true: false) {
                    handler0.refuse(true);
                }
                break;
            case 0x2:
                final CallInFragment.CallInActions handler = this.handler;
                if((handler != null) ? true: false) {
                    handler.answer();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyFlags_;
            dirtyFlags_ = 0;
        }

        // Example: after construction the flags are 2, so the first executeBindings attaches both
        // listeners and clears the flags to 0. A later setHandler leaves only bit 1 set, and the
        // next pass changes no views.
        if ((dirtyFlags & 2) != 0) {

            this.acceptButton.setOnClickListener(this.acceptListener);
            this.rejectButton.setOnClickListener(this.rejectListener);
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the presenter id is accepted; VARIABLE_HANDLER and any other id return false and
        // leave the handler unchanged.
        if (CallConstants.VARIABLE_PRESENTER == variableId) {
            setHandler((CallInFragment.CallInActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(CallInFragment.CallInActions handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags_ |= 0x1L;
        }
        // Reports the change under the presenter id, the same id that setVariable accepts.
        notifyPropertyChanged(CallConstants.VARIABLE_PRESENTER);
        super.requestRebind();
    }
}
