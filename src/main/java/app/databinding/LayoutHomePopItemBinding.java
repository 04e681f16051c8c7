/*
 * Binds a popup user item: the nickname into name_text, a colour drawable made from the position
 * int behind desc_text, and a click listener on frame. Each setter stores its value, sets its own
 * bit and requests a rebind. executeBindings then takes and clears the bits and runs only the
 * groups whose bits, or the 0x8 full-refresh bit, are set. The constructor's invalidateAll sets
 * 0x8, so the first pass binds all three groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.global.repository.user.data.UserInfo;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * The binding of layout layout_home_pop_item as the binding compiler generates it for HomePopItemBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutHomePopItemBinding extends HomePopItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the constructor casts: avatar 1, frame 2, name_text 3, desc_text
        // 4. The avatar is mapped but never bound by this class.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.desc_text, 4);
    }

    // 0x1: position, 0x2: clickListener, 0x4: userInfo, 0x8: everything invalidated
    public long mDirtyFlags = -1;
    // The gender colour PopItemAdapter passes as position; the base class keeps no field for it.
    public int mPosition;

    public LayoutHomePopItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutHomePopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone forces every group, since each mask in executeBindings (0x9, 0xa, 0xc)
            // contains it.
            mDirtyFlags = 0x8L;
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
    public void setPosition(int position) {
        // Stored in this class's own field; it marks 0x1 so only the background reruns.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Writes the base-class field and marks 0x2 so only the frame listener is reassigned.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // Marks 0x4 so the nickname is read again on the next pass.
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // Unboxes the Integer, so a null value throws NullPointerException.
            setPosition((Integer) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            // Ids other than the three known ones are refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so setters called during the pass mark bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        View.OnClickListener clickListener = this.clickListener;
        UserInfo userInfo = this.userInfo;
        String userInfoNickname = null;

        // 0xc means userInfo or full refresh. A null userInfo leaves the nickname null, which
        // clears name_text.
        if ((dirtyFlags & 0xcL) != 0) {
            if (userInfo != null) {
                userInfoNickname = userInfo.getNickname();
            }
        }
        // The age badge in the gender colour.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.descText, Converters.convertColorToDrawable(position));
        }
        // 0xa means clickListener or full refresh. A null listener removes the click handler from
        // frame.
        if ((dirtyFlags & 0xaL) != 0) {
            this.frame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setUserInfo alone leaves 0x4: 0x4 & 0x9 and 0x4 & 0xa are both 0, so
            // only this text is rewritten.
            TextViewBindingAdapter.setText(this.nameText, userInfoNickname);
        }
    }
}
