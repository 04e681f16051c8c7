/*
 * Binding for one gift item, holding its image, background, name and price views and the GiftData
 * shown. setGift is abstract, so the concrete binding decides how the gift fills those views.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;
import com.global.zawa.call.gift.GiftData;

public abstract class OnCallGiftItemBindingBase extends ViewDataBinding {

    public final SimpleDraweeView giftImage;

    public final View background;

    public final TextView giftNameText;

    public final TextView giftPriceText;

    /**
     * Public and not assigned here; it stays null until a subclass or caller sets it.
     */
    public GiftData gift;

    public OnCallGiftItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        SimpleDraweeView giftImage, View background, TextView giftNameText,
                                        TextView giftPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftImage = giftImage;
        this.background = background;
        this.giftNameText = giftNameText;
        this.giftPriceText = giftPriceText;
    }



    public static OnCallGiftItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        final LayoutInflater layoutInflater = inflater;
        final ViewGroup viewGroup = root;
        final boolean z = attachToRoot;
        // The local copies change nothing; the call goes to the four-argument overload with the
        // default binding component.
        return (OnCallGiftItemBindingBase)inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnCallGiftItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes layout_on_call_gift_item is generated as a subclass of this type.
        return (OnCallGiftItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.layout_on_call_gift_item, root, attachToRoot, component);
    }

    public abstract void setGift(GiftData gift);

}
