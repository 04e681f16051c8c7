/*
 * Lists payment methods in a RecyclerView. Each row shows a selected or unselected marker, the
 * method picture and a discount icon. The list is supplied by the caller and held by reference, so
 * changes made elsewhere to that list or its items appear once the adapter is told to rebind. A
 * tap anywhere on a row reports that row's method and position to the listener.
 */
package app.payment.method;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PaymentMethodItemBinding;
import app.misaren.OnGiftClickListener;
import app.image.ImageLoader;

import com.global.zawa.payment.request.PaymentMethodData;
import com.kisskiss.tagged.R;

import java.util.List;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    public OnGiftClickListener<PaymentMethodData> clickListener;
    public final List<PaymentMethodData> methods;

    public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PaymentMethodItemBinding binding;
        public PaymentMethodData method;

        public PaymentMethodViewHolder(PaymentMethodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registers the whole row as the click target, so a tap anywhere on it reaches
            // onClick.
            itemView.setOnClickListener(this);
        }

        public final void bind(PaymentMethodData paymentMethodData) {
            this.method = paymentMethodData;
            // The marker is set from the item's selected flag on every bind, so a recycled row
            // never keeps a stale marker from its previous item.
            binding.selectedIcon.setImageResource(paymentMethodData.getSelected() ? R.drawable.pay_selected : R.drawable.pay_unselected);
            ImageLoader.load(binding.ivPay, paymentMethodData.getPictureUrl());
            ImageLoader.load(binding.ivDiscount, paymentMethodData.getDiscountIcon());
            // Applies any pending layout binding now instead of on the next frame, so the row is
            // complete before it is drawn.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            PaymentMethodData method;
            OnGiftClickListener listener = clickListener;
            // Taps are ignored until a listener is set and bind has supplied an item.
            if (listener != null && (method = this.method) != null) {
                listener.onResult(method, getBindingAdapterPosition());
            }
        }
    }

    public PaymentMethodAdapter(List<PaymentMethodData> methods) {
        super();
        this.methods = methods;
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        // Position -1 is RecyclerView's no-position value, so it is not bound.
        if (-1 != position) {
            holder.bind(this.methods.get(position));
        }
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PaymentMethodItemBinding inflate = PaymentMethodItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PaymentMethodViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }

    public final void setOnItemClickListener(OnGiftClickListener<PaymentMethodData> onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

}
