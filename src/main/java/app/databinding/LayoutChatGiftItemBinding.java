/*
 * Binds the layout_chat_gift_item layout to ChatGiftItemBinding from a single GiftData variable.
 * setGift, or setVariable with BR.gift, stores the gift, sets bit 0x1, and schedules a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings runs when either bit is set: it loads the
 * gift's cover image into the avatar and writes its name and coin count into the two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.gift.GiftData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ext.ViewBindingAdapters;

/**
 * The binding of layout layout_chat_gift_item as the binding compiler generates it for ChatGiftItemBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutChatGiftItemBinding extends ChatGiftItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the constructor. For example, bubble_view at slot 2 is passed as a
        // plain View.
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.bubble_view, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.price_text, 4);
    }

    // 0x1: gift, 0x2: everything invalidated
    public long mDirtyFlags = -1;

    public LayoutChatGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutChatGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Bit 0x2 forces the full bind even when no gift has been set.
            mDirtyFlags = 0x2L;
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
        // The field is written before the flag is set, so a bind that sees the flag also reads
        // this gift.
        this.mGift = gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that BR.gift changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.gift);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.gift == variableId) {
            // Any other object type in this slot throws ClassCastException, while null is stored
            // as is.
            setGift((GiftData) variable);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setGift arriving during the bind
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftData gift = mGift;
        String giftName = null;
        String giftGoldenCoinCount = null;
        String giftCoverImage = null;

        // Mask 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 is nonzero, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gift != null) {
                giftName = gift.getName();
                // Turns the coin count into text; for example, 120 becomes "120".
                giftGoldenCoinCount = String.valueOf(gift.getGoldenCoinCount());
                giftCoverImage = gift.getCoverImage();
            }
            // Also runs for a null gift, passing a null image and null texts, so an item clears
            // whatever it showed before.
            ViewBindingAdapters.loadImage(this.avatarImage, giftCoverImage, 0, 0);
            TextViewBindingAdapter.setText(this.nameText, giftName);
            TextViewBindingAdapter.setText(this.priceText, giftGoldenCoinCount);
        }
    }
}
