/*
 * DiffUtil callback for UserInfo lists: two entries count as the same item when their user ids
 * match, and as unchanged when the whole objects are equal.
 */
package i.h.e.user.session;

import androidx.recyclerview.widget.DiffUtil;

import com.global.repository.user.data.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoDiffCallback extends DiffUtil.ItemCallback<UserInfo> {

    @Override
    public boolean areContentsTheSame(UserInfo oldItem, UserInfo newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Null-safe equality that falls back to UserInfo's equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(UserInfo oldItem, UserInfo newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId());
    }

}
