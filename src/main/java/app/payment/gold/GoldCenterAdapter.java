/*
 * Shows a growing list of PaymentData rows in a RecyclerView and forwards taps to a listener
 * supplied by the caller. appendPayments adds items to the end of the backing list and refreshes
 * the whole adapter. onBindViewHolder hands each row's item to its holder, which keeps it so that
 * a tap can report the item together with its adapter position.
 */
package app.payment.gold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GoldCenterItemBinding;
import app.misaren.OnGiftClickListener;

import com.global.zawa.payment.request.PaymentData;

import java.util.ArrayList;
import java.util.List;

public final class GoldCenterAdapter extends RecyclerView.Adapter<GoldCenterAdapter.GoldCenterViewHolder> {

  public OnGiftClickListener<PaymentData> clickListener;
  public final List<PaymentData> payments;

  public final class GoldCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final GoldCenterItemBinding binding;
    public PaymentData payment;

    public GoldCenterViewHolder(GoldCenterItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Only the bonus text view is registered, so taps elsewhere on the row never reach onClick.
      binding.goldBonusText.setOnClickListener(this);
    }

    public final void bind(PaymentData payment) {
      this.payment = payment;
      GoldCenterItemBinding goldCenterItemBinding = binding;
      goldCenterItemBinding.setPayment(payment);
      goldCenterItemBinding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
      // Taps are dropped while no listener is set, and also before bind has given this holder an
      // item.
      OnGiftClickListener listener = clickListener;
      if (listener != null) {
        PaymentData current = payment;
        if (current != null) {
          listener.onResult(current, getBindingAdapterPosition());
        }
      }
    }
  }

  public GoldCenterAdapter() {
    super();
    payments = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(GoldCenterViewHolder holder, int position) {
    // Position -1 is RecyclerView's no-position value, so it is not bound.
    if (-1 != position) {
      holder.bind(this.payments.get(position));
    }
  }

  @Override
  public GoldCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    GoldCenterItemBinding inflate = GoldCenterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new GoldCenterViewHolder(inflate);
  }

  public final void setOnItemClickListener(OnGiftClickListener<PaymentData> onItemClickListener) {
    this.clickListener = onItemClickListener;
  }

  public final void appendPayments(List<PaymentData> payments) {
    // An empty list returns early and skips a needless refresh; notifyDataSetChanged redraws every
    // row, not only the appended range.
    if (!payments.isEmpty()) {
      this.payments.addAll(payments);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    return this.payments.size();
  }
}
