/*
 * Wires eight clickable views of a profile layout to a MyInfoFragment.ClickHandlers handler. The
 * constructor maps twelve views, passes them to MyInfoBinding and creates eight
 * BindingClickListener callbacks numbered 1 to 8, each of which routes back into onClick with its
 * number. After invalidateAll sets flag 0x2, executeBindings attaches those callbacks once. Each
 * click reads mListener at that moment, so a handler set later through setEventHandler or
 * setVariable takes effect without rewiring.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class MyInfoBinding2 extends app.databinding.MyInfoBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids that carry no binding tag to slots 3 to 11. Slots 0 to 2 hold the tagged
     * root LinearLayout, an ImageView and a TextView, giving the twelve-slot array built below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 3);
        sViewsWithIds.put(R.id.layout_name, 4);
        sViewsWithIds.put(R.id.layout_age, 5);
        sViewsWithIds.put(R.id.layout_gender, 6);
        sViewsWithIds.put(R.id.layout_height, 7);
        sViewsWithIds.put(R.id.layout_weight, 8);
        sViewsWithIds.put(R.id.layout_sign, 9);
        sViewsWithIds.put(R.id.layout_title, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback8;
    @NonNull
    public final android.view.View.OnClickListener mCallback6;
    @NonNull
    public final android.view.View.OnClickListener mCallback7;
    @NonNull
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final android.view.View.OnClickListener mCallback1;

    public MyInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must exceed the highest index used, 11; a smaller count would make
        // mapBindings write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressLint("unchecked")
    public MyInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow MyInfoBinding's parameter order, not slot order. For example, slot 5
        // (layout_age) comes second and slot 3 (layout_avatar) third, and reordering them would
        // hand the wrong view to each field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding markers on imageView, rootLayout and textView that mapBindings used
        // to find them.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        // Links this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback8 = new BindingClickListener(this, 8);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // Each listener carries its number, which onClick receives as sourceId. invalidateAll then
        // sets only flag 0x2, so the first executeBindings attaches all eight.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the event handler; any other id returns false and the value is ignored.
        // A value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setEventHandler((com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, raises flag 0x1, notifies observers of property id 2 and schedules a
     * rebind. Because executeBindings acts only on flag 0x2, listeners stay as they are, and
     * clicks use the new handler since onClick reads mListener each time. With null, every click
     * does nothing.
     */
    public void setEventHandler(@Nullable com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers EventHandler) {
        this.mListener = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the flag that makes executeBindings attach the
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the listener number: 1 onBack, 2 onPickImg, 3 onUpdateAccount, 4
        // onPickNickName, 5 onPickAge, 6 onPickHeight, 7 onPickWeight, 8 onPickIntro. Each case
        // copies mListener into a local first, so the handler checked for null is the one called;
        // an unknown number does nothing.
        switch(sourceId) {
            case 1: {
                // listener.onBackClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onBackClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onBackClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Example: a tap on imageView arrives through mCallback1 as sourceId 1 and
                    // ends here.
                    listener.onBack();
                }
                break;
            }
            case 2: {
                // listener.onLogoutClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onLogoutClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onLogoutClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from textView, which executeBindings wires to mCallback2.
                    listener.onPickImg();
                }
                break;
            }
            case 3: {
                // listener.onAvatarClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onAvatarClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onAvatarClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from itemView1 through mCallback3.
                    listener.onUpdateAccount();
                }
                break;
            }
            case 4: {
                // listener.onNameClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onNameClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onNameClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from itemView4 through mCallback4.
                    listener.onPickNickName();
                }
                break;
            }
            case 5: {
                // listener.onAgeClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onAgeClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onAgeClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from containerView through mCallback5.
                    listener.onPickAge();
                }
                break;
            }
            case 6: {
                // listener.onHeightClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onHeightClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onHeightClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from itemView3 through mCallback6.
                    listener.onPickHeight();
                }
                break;
            }
            case 7: {
                // listener.onWeightClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onWeightClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onWeightClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from itemView6 through mCallback7.
                    listener.onPickWeight();
                }
                break;
            }
            case 8: {
                // listener.onSignClick()
                final com.global.zawa.mine.profile.MyInfoFragment.ClickHandlers listener = this.mListener;
                // listener.onSignClick()
                boolean listenerJavaLangObjectNull = false;
                // listener.onSignClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from itemView5 through mCallback8.
                    listener.onPickIntro();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change made during binding sets them
        // again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only flag 0x2 from invalidateAll wires listeners. The callbacks are final and read
        // mListener when clicked, so setting them once per invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.containerView.setOnClickListener(mCallback5);
            this.itemView1.setOnClickListener(mCallback3);
            this.itemView3.setOnClickListener(mCallback6);
            this.itemView4.setOnClickListener(mCallback4);
            this.itemView5.setOnClickListener(mCallback8);
            this.itemView6.setOnClickListener(mCallback7);
            this.textView.setOnClickListener(mCallback2);
        }
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
