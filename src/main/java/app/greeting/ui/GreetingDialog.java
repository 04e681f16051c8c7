/*
 * Centered dialog that lets the user pick people from a three-column avatar grid and send each
 * selected one a greeting. The Builder carries the user list and a pop item position; the list is
 * handed straight to GreetingAdapter, so the selection flags toggled in the grid are the same ones
 * the dialog counts and sends to. Each selection change dims and disables the content frame when
 * nothing is selected and restores it otherwise. Showing, sending and closing each log a "say_hi"
 * event tagged with the pop item position.
 */
package app.greeting.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adjust.StatManager;
import app.chat.MessageHelper;
import app.core.DensityUtils;
import app.core.ToastUtils;
import app.databinding.ImGreetingsDialogBinding;
import app.dialog.BaseDialog;
import app.misaren.OnGiftClickListener;

import com.global.baselib.utils.AndroidUtilsCompat;
import com.global.stat.StatEntity;
import com.global.zawa.home.greeting.data.GreetingUserInfo;
import com.kisskiss.tagged.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingDialog extends BaseDialog<GreetingDialog.Builder> {

    /**
     * Context given at construction; used for density conversion, the grid layout manager and the
     * destroyed-context check before dismissing.
     */
    public final Context context;

    /**
     * 绑定打招呼弹窗的布局文件
     */
    public ImGreetingsDialogBinding binding;

    public GreetingDialog(Context mContext, Builder mBuilder) {
        super(mContext, mBuilder);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mBuilder, "mBuilder");
        this.context = mContext;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getLayoutId(Context context, final Builder builder) {
        return R.layout.layout_im_greetings_dialog;
    }

    /**
     * Gravity.CENTER
     */
    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public ViewDataBinding createBinding() {
        // Inflates the layout and stores it in binding; initView and getBinding throw if this has
        // not run first.
        ImGreetingsDialogBinding inflated = ImGreetingsDialogBinding.inflate(LayoutInflater.from(this.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "IMGreetingDialogBinding.\u2026utInflater.from(context))");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return inflated;
    }

    @Override
    public void initView(final Context context, View view) {
        ImGreetingsDialogBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Exposes the GreetingsItem handlers to the layout's data binding as its item variable.
        current.setItem(new GreetingsItem());
        List<GreetingUserInfo> users = this.builder.getGreetingUsers();
        boolean isEmpty;
        if (users != null && !users.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // With no users the dialog dismisses itself, but only while its context is still alive.
        if (isEmpty) {
            if (!AndroidUtilsCompat.isContextDestroyed(this.context)) {
                this.dismiss();
            }

        } else {
            users = this.builder.getGreetingUsers();

            // Read again after the emptiness check; it is non-null here because that check already
            // passed.
            Intrinsics.checkNotNull(users);
            GreetingAdapter adapter = new GreetingAdapter(users);
            ImGreetingsDialogBinding dialogBinding = this.binding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            RecyclerView rvAvatar = dialogBinding.greetingsList;
            Intrinsics.checkNotNullExpressionValue(rvAvatar, "rvAvatar");
            // Top spacing for every row except the first one of the 3-column grid
            RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    Intrinsics.checkNotNullParameter(outRect, "outRect");
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    Intrinsics.checkNotNullParameter(state, "state");
                    // Adapter position divided by 3 gives the row: position 4 gives row 1 and gets
                    // a 5 dp top gap, while positions 0 to 2 stay flush.
                    if (parent.getChildAdapterPosition(view) / 3 > 0) {
                        outRect.top = DensityUtils.dp2px(GreetingDialog.this.context, 5.0F);
                    } else {
                        outRect.top = 0;
                    }

                }
            };
            rvAvatar.setLayoutManager(new GridLayoutManager(this.context, 3));
            dialogBinding.greetingsList.addItemDecoration(decoration);
            dialogBinding = this.binding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            rvAvatar = dialogBinding.greetingsList;
            Intrinsics.checkNotNullExpressionValue(rvAvatar, "binding.rvAvatar");
            rvAvatar.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnGiftClickListener<GreetingUserInfo>() {

                @Override
                public void onResult(GreetingUserInfo t, int position) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    // Recounts selections across the whole builder list on each toggle rather than
                    // keeping a running total, so the count matches the flags the adapter just
                    // changed.
                    List<GreetingUserInfo> list = GreetingDialog.this.builder.getGreetingUsers();

                    Intrinsics.checkNotNull(list);

                    int count = 0;
                    for (GreetingUserInfo user : list) {
                        if (user.getSelected()) {
                            ++count;
                        }
                    }
                    FrameLayout greetingRoot;
                    // Zero selections dim the content frame to 60 percent alpha and disable it;
                    // one or more restore full alpha and enable it.
                    if (count == 0) {
                        greetingRoot = GreetingDialog.this.getBinding().contentFrame;
                        Intrinsics.checkNotNullExpressionValue(greetingRoot, "binding.greetingRoot");
                        greetingRoot.setAlpha(0.6F);
                        greetingRoot = GreetingDialog.this.getBinding().contentFrame;
                        Intrinsics.checkNotNullExpressionValue(greetingRoot, "binding.greetingRoot");
                        greetingRoot.setEnabled(false);
                    } else {
                        greetingRoot = GreetingDialog.this.getBinding().contentFrame;
                        Intrinsics.checkNotNullExpressionValue(greetingRoot, "binding.greetingRoot");
                        greetingRoot.setAlpha(1.0F);
                        greetingRoot = GreetingDialog.this.getBinding().contentFrame;
                        Intrinsics.checkNotNullExpressionValue(greetingRoot, "binding.greetingRoot");
                        greetingRoot.setEnabled(true);
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        // Logs a "show" event with the pop item position as text, after the base dialog has been
        // shown.
        StatManager.INSTANCE.logEvent("say_hi", new StatEntity("show", null, String.valueOf(builder.getPopItemPosition()), null, null, null, 58, null));
    }

    /**
     * Checked accessor used by the selection listener; it throws rather than returning null when
     * createBinding has not run.
     */
    private ImGreetingsDialogBinding getBinding() {
        ImGreetingsDialogBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final class GreetingsItem {
        /**
         * Sends each selected user's script as a text message to that user's id, then shows a
         * toast, logs "success" and dismisses; unselected users are skipped.
         */
        public final void onSendClick() {
            List<GreetingUserInfo> users = GreetingDialog.this.builder.getGreetingUsers();

            Intrinsics.checkNotNull(users);
            for (GreetingUserInfo user : users) {
                if (user.getSelected()) {
                    MessageHelper.INSTANCE.sendTextMessage(user.getScript(), user.getUserId());
                }
            }

            ToastUtils.show(GreetingDialog.this.getContext(), R.string.greeting_toast);
            StatManager.INSTANCE.logEvent("say_hi", new StatEntity("success", null, String.valueOf(GreetingDialog.this.builder.getPopItemPosition()), null, null, null, 58, null));

            GreetingDialog.this.dismiss();
        }

        public final void onCloseClick() {
            // Logs "close" before dismissing, without sending anything.
            StatManager.INSTANCE.logEvent("say_hi", new StatEntity("close", null, String.valueOf(GreetingDialog.this.builder.getPopItemPosition()), null, null, null, 58, null));
            GreetingDialog.this.dismiss();
        }
    }

    public static final class Builder extends DialogBuilder<GreetingDialog.Builder> {

        /**
         * Defaults to 0 when setPopItemPosition is not called; used here only as the event tag.
         */
        public int popItemPosition;

        /**
         * Null until setGreetingUsers is called; initView treats null like an empty list and
         * dismisses.
         */
        public List<GreetingUserInfo> greetingUsers;

        public final int getPopItemPosition() {
            return popItemPosition;
        }

        public final GreetingDialog.Builder setPopItemPosition(int popItemPosition) {
            this.popItemPosition = popItemPosition;
            return this;
        }

        public final List<GreetingUserInfo> getGreetingUsers() {
            return greetingUsers;
        }

        public final GreetingDialog.Builder setGreetingUsers(List<GreetingUserInfo> greetingUsers) {
            Intrinsics.checkNotNullParameter(greetingUsers, "greetingUsers");
            // Rejects null; the list is kept by reference, so the adapter and the send loop work
            // on the caller's list.
            this.greetingUsers = greetingUsers;
            return this;
        }

        /**
         * Each call creates a new dialog over this same builder instance.
         */
        public final GreetingDialog build(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new GreetingDialog(context, this);
        }
    }
}
