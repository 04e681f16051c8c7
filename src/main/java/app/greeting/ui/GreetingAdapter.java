/*
 * RecyclerView adapter that shows one cell per greeting user with an avatar, a nickname and a
 * selectable status icon. Tapping the icon flips the user's selected flag on the list entry,
 * requests a partial redraw with a Boolean payload, then reports the entry and its position to the
 * registered listener. Full binds load the avatar and name, while payload binds only refresh the
 * icon's selected state, so a toggle does not reload the image.
 */
package app.greeting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtils;
import app.databinding.GreetingItemBinding;
import app.misaren.OnGiftClickListener;
import app.image.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.home.greeting.data.GreetingUserInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingAdapter extends RecyclerView.Adapter<GreetingAdapter.GreetingViewHolder> {
    /**
     * Optional; stays null until setOnItemClickListener is called, and until then clicks still
     * toggle selection but notify no one.
     */
    public OnGiftClickListener<GreetingUserInfo> onItemClickListener;


    /**
     * Backing list read by position; entries are changed in place when selection toggles, so any
     * holder of the same list sees the change.
     */
    public List<GreetingUserInfo> greetingUsers;

    public GreetingAdapter(List<GreetingUserInfo> greetingUsers) {
        Intrinsics.checkNotNullParameter(greetingUsers, "greetingUsers");
        this.greetingUsers = greetingUsers;
    }


    @Override
    public int getItemCount() {
        return this.greetingUsers.size();
    }

    @Override
    public void onBindViewHolder(GreetingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Skips binding when the position is RecyclerView.NO_POSITION (-1).
        if (position != -1) {
            holder.bind(this.greetingUsers.get(position));
        }
    }

    @Override
    public void onBindViewHolder(GreetingViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads mean a full rebind; a Boolean first payload, as sent from onClick,
        // triggers only the selection refresh, and any other payload type leaves the cell
        // unchanged.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            Object payload = payloads.get(0);
            if (payload instanceof Boolean) {
                holder.refreshSelection();
            }
        }

    }

    @Override
    public GreetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GreetingItemBinding dataBinding = GreetingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "GreetingItemBinding.infl\u2026      false\n            )");
        return new GreetingViewHolder(dataBinding);
    }

    public final void setOnItemClickListener(OnGiftClickListener<GreetingUserInfo> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }


    public final class GreetingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Item last bound to this holder; null before the first bind, in which case clicks and
         * refreshes do nothing.
         */
        public GreetingUserInfo data;

        public final GreetingItemBinding binding;

        @Override
        public void onClick(View v) {
            GreetingUserInfo item = this.data;
            if (item != null) {
                // The toggle comes before the notify so the payload rebind reads the new value,
                // and before the listener so it sees the updated selection.
                item.setSelected(!item.getSelected());

                notifyItemChanged(this.getBindingAdapterPosition(), Boolean.TRUE);
                OnGiftClickListener<GreetingUserInfo> listener = GreetingAdapter.this.onItemClickListener;
                if (listener != null) {
                    listener.onResult(item, this.getBindingAdapterPosition());
                }
            }
        }

        public GreetingViewHolder(GreetingItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Only the status icon is clickable; taps elsewhere in the cell do not toggle
            // selection.
            binding.statusIcon.setOnClickListener(this);
        }

        public final void refreshSelection() {
            GreetingUserInfo item = this.data;
            if (item != null) {
                ImageView ivSelect = this.binding.statusIcon;
                Intrinsics.checkNotNullExpressionValue(ivSelect, "binding.statusIcon");
                ivSelect.setSelected(item.getSelected());
                this.binding.executePendingBindings();
            }

        }

        public final void bind(GreetingUserInfo item) {
            if (item != null) {
                this.data = item;
                GreetingItemBinding binding = this.binding;
                ImageView ivSelect = binding.statusIcon;
                Intrinsics.checkNotNullExpressionValue(ivSelect, "ivSelect");
                ivSelect.setSelected(item.getSelected());
                SimpleDraweeView avatar = binding.avatar;
                String profilePhoto = item.getProfilePhoto();
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                // The avatar is requested at 91 by 100 dp, converted to pixels for the current
                // screen density.
                int width = DensityUtils.dp2px(view.getContext(), 91.0F);
                view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                ImageLoader.loadImage(avatar, profilePhoto, width, DensityUtils.dp2px(view.getContext(), 100.0F));
                TextView tvName = binding.nameText;
                Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
                tvName.setText(item.getNickname());
                binding.executePendingBindings();
            }

        }
    }
}
