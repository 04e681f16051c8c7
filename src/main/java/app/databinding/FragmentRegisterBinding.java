/*
 * Binds the registration layout and wires its inputs to a RegisterActions handler and a
 * RegisterViewModel. Bit 0x1, set by invalidateAll, attaches click listeners that read mHandler at
 * tap time. Bit 0x2, set when the view model arrives, fills the name field, adds the model's name
 * watcher and starts observing its birthday LiveData. Each observation returns a Runnable that
 * unregisters it. That Runnable is kept in mBirthdayRemoval and run before the next observation
 * starts, so at most one birthday observer from this binding is registered at a time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.login.register.RegisterViewModel;
import com.global.baselib.ui.widget.DrawableTextView;
import com.global.zawa.user.login.register.RegisterFragment;

/**
 * The binding of layout fragment_register as the binding compiler generates it for RegisterBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentRegisterBinding extends RegisterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 go to the superclass in this order, while slot 14 is kept in this class as
     * birthdayText.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_additional_info, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.tv_check_tip, 3);
        sViewsWithIds.put(R.id.btn_delete_input, 4);
        sViewsWithIds.put(R.id.tv_input_label, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.btn_send_gift, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
        sViewsWithIds.put(R.id.male_button, 10);
        sViewsWithIds.put(R.id.female_button, 11);
        sViewsWithIds.put(R.id.et_name, 12);
        sViewsWithIds.put(R.id.next_button, 13);
        sViewsWithIds.put(R.id.birthday_text, 14);
    }

    public long mDirtyFlags = -1;

    /**
     * Undoes the current birthday observation, or is null when none is registered. executeBindings
     * runs and clears it whenever the view model changes.
     */
    private Runnable mBirthdayRemoval;

    /** The birthday text: shows viewModel.birthday, a click opens the picker. */
    public final android.widget.TextView birthdayText;

    public FragmentRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.global.baselib.ui.widget.DrawableTextView) bindings[7]
            , (com.global.baselib.ui.widget.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[13]);
        // Assigned after the superclass call, because it is this class's own final field rather
        // than a superclass view.
        this.birthdayText = (android.widget.TextView) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x1 is set, so a full invalidation re-attaches the click listeners but does not
            // re-read the view model; that happens only when setVariable marks 0x2.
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
        // Variable id 10 selects the view model. Storing it marks 0x2 and asks for a rebind, so
        // the name and birthday follow the new model.
        if (10 == variableId) {
            this.mViewModel = (RegisterViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
        else if (BR.callback == variableId) {
            // The handler needs no rebind, because each click lambda reads mHandler when tapped.
            this.mHandler = (RegisterFragment.RegisterActions) variable;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout's expressions: gender clicks, next, birthday picker and its text, the name watcher.
        if ((dirtyFlags & 0x1L) != 0) {
            // The male button passes gender 1 and the female button 2. Without a handler every one
            // of these taps does nothing.
            maleButton.setOnClickListener(v -> { if (mHandler != null) mHandler.selectGender(1); });
            femaleButton.setOnClickListener(v -> { if (mHandler != null) mHandler.selectGender(2); });
            nextButton.setOnClickListener(v -> { if (mHandler != null) mHandler.showConfirmDialog(); });
            birthdayText.setOnClickListener(v -> { if (mHandler != null) mHandler.showBirthdayPicker(); });
        }
        // Runs before the new observation below, so the previous model's birthday stops writing to
        // the text. This also happens when the view model was set to null.
        if ((dirtyFlags & 0x2L) != 0 && mBirthdayRemoval != null) {
            mBirthdayRemoval.run();
            mBirthdayRemoval = null;
        }
        if ((dirtyFlags & 0x2L) != 0 && mViewModel != null) {
            // The field is copied once from the nickname's current value; later nickname changes
            // are not pushed into it here.
            etName.setText(mViewModel.getNickname().getValue());
            etName.addTextChangedListener(mViewModel.getNameWatcher());
            // The returned remover takes the place of the one just run and cleared above.
            mBirthdayRemoval = observeBirthday(mViewModel.getBirthday());
        }
    }

    private <T extends CharSequence> Runnable observeBirthday(LiveData<T> birthday) {
        // Each emitted value is written straight into birthdayText.
        Observer<T> observer = birthdayText::setText;
        // With a lifecycle owner set on the binding, LiveData delivers only while that owner is
        // active and drops the observer when it is destroyed. Without one, the observer stays
        // registered until its remover runs.
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null) {
            birthday.observe(owner, observer);
        } else {
            birthday.observeForever(observer);
        }
        // The remover holds the same observer instance, so it unregisters exactly the one added
        // above, whichever way it was added.
        return () -> birthday.removeObserver(observer);
    }
}
