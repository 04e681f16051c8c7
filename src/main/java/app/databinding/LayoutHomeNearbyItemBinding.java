/*
 * Binds one nearby-user row: a profile photo into the avatar view, nickname and distance into two
 * text views, and an int passed as position turned into a colour drawable behind tv_content. Each
 * setter stores a value, sets its dirty bit and requests a rebind. executeBindings later takes and
 * clears all bits under the lock and only touches views whose inputs changed. The 0x4 bit, set by
 * invalidateAll (including from the constructor), makes every group run on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.UserInfo;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.ext.ViewBindingAdapters;

/**
 * The binding of layout layout_home_nearby_item as the binding compiler generates it for HomeNearbyItemBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutHomeNearbyItemBinding extends HomeNearbyItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slots must match the casts in
        // the private constructor: R.id.tv_content at 5 feeds the fifth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.iv_video, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    // 0x1: position, 0x2: userInfo, 0x4: everything invalidated
    public long mDirtyFlags = -1;

    public LayoutHomeNearbyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot count 6 is the root plus the five mapped views. mapBindings fills the array that
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutHomeNearbyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Clears the root's layout tag, then ties this binding to the root view so the view can
        // lead back to it. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the 0x4 bit alone stands for every input: both
            // tests in executeBindings (0x6 and 0x5) contain 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x4 full-refresh bit, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPosition(int position) {
        // Marks bit 0x1 so only the background step reruns; notifyPropertyChanged tells observers
        // of BR.position.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // Unboxes the Integer, so passing null throws NullPointerException, and a value of
            // another type fails the cast.
            setPosition((Integer) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter running during the pass then
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        UserInfo userInfo = mUserInfo;
        String userInfoNickname = null;
        String userInfoDistance = null;
        String userInfoProfilePhoto = null;

        // 0x6 means userInfo or full refresh. A null userInfo leaves all three strings null, which
        // clears both texts and passes a null photo to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userInfo != null) {
                userInfoNickname = userInfo.getNickname();
                userInfoDistance = userInfo.getDistance();
                userInfoProfilePhoto = userInfo.getProfilePhoto();
            }
        }
        // The age badge (NearbyAdapter sets its text) in the gender colour.
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on 0x5 (position or full refresh): the int is treated as a colour and wrapped
            // in a drawable. A change of userInfo alone (0x2) leaves the background untouched,
            // since 0x2 & 0x5 is 0.
            ViewBindingAdapter.setBackground(this.tv_content, Converters.convertColorToDrawable(position));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reading the three strings and writing them share the same 0x6 test, so photo, name
            // and distance are always refreshed together.
            ViewBindingAdapters.loadImage(this.avatar, userInfoProfilePhoto, 0, 0);
            TextViewBindingAdapter.setText(this.tv_name, userInfoNickname);
            TextViewBindingAdapter.setText(this.tv_time, userInfoDistance);
        }
    }
}
