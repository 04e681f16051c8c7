/*
 * Binds layout_on_call_gift_item, one gift cell. Four views go to OnCallGiftItemBindingBase, and
 * the variable gift fills three of them. setGift, reached directly or through setVariable, stores
 * the gift, sets the dirty bit and schedules a rebind. executeBindings then copies the cover, name
 * and coin count into the views.
 */
package app.call.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.gift.GiftData;

/**
 * The binding of layout layout_on_call_gift_item as the binding compiler generates it for OnCallGiftItemBindingBase: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutOnCallGiftItemBinding extends OnCallGiftItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four views take slots 1 to 4, in the order the constructor casts them.
        sViewsWithIds.put(R.id.gift_image, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.gift_name_text, 3);
        sViewsWithIds.put(R.id.gift_price_text, 4);
    }

    public long mDirtyFlags = -1;

    public LayoutOnCallGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutOnCallGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
    public void setGift(GiftData gift) {
        // The field is written before the flag, so executeBindings sees the new gift once it runs.
        this.gift = gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of BR.gift before the rebind is requested.
        notifyPropertyChanged(BR.gift);
        // Schedules executeBindings; several setGift calls before it runs bind only the last gift.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.gift == variableId) {
            // Casts to GiftData, so a value of any other type throws ClassCastException here.
            setGift((GiftData) variable);
        }
        else {
            // Other ids are reported as not taken.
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
        // The cell shows the gift's cover, name and price in coins.
        GiftData gift = this.gift;
        // A null gift skips all three views and leaves whatever an earlier gift put there.
        if ((dirtyFlags & 0x1L) != 0 && gift != null) {
            this.giftImage.setImageURI(gift.getCoverImage());
            this.giftNameText.setText(gift.getName());
            // The count becomes plain decimal text; for example, 520 gives "520".
            this.giftPriceText.setText(String.valueOf(gift.getGoldenCoinCount()));
        }
    }
}
