/*
 * A RecyclerView adapter that shows video covers in fixed-size cells and gates playback on the
 * unlocked flag. onCreateViewHolder inflates a cell, and the holder sizes it to itemWidth by
 * itemHeight. onBindViewHolder passes the video at that position to bind, which loads the cover at
 * the same size and shows either the play icon or the lock icon and text. A click opens
 * UserVideoActivity with the video URL when unlocked, and PaymentActivity otherwise. Clicks read
 * the flag immediately, but icons change only when a cell is rebound.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.Videos;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.user.detail.UserVideoActivity;
import com.kisskiss.tagged.R;

import app.image.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserPhotoAdapter extends RecyclerView.Adapter<UserPhotoAdapter.VideoViewHolder> {
    public final Context context;
    /**
     * Cell size in pixels. It is applied to every item's layout params and to the cover image
     * request.
     */
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Read by bind to choose the icons and by onClick to choose the destination screen.
     */
    public boolean unlocked;
    public final List<Videos> videos;

    public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SimpleDraweeView coverView;
        public View lockIcon;
        public View playIcon;
        public View lockText;

        /**
         * The last non-null video given to bind. Until one arrives, a click while unlocked does
         * nothing.
         */
        public Videos video;

        @Override
        public void onClick(View v) {
            if (isUnlocked()) {
                Videos videos = video;
                if (videos != null) {
                    Intent intent = new Intent(getContext(UserPhotoAdapter.this), UserVideoActivity.class);
                    // The player screen receives the video address under the "url" extra.
                    intent.putExtra("url", videos.getVideoUrl());
                    UserPhotoAdapter.getContext(UserPhotoAdapter.this).startActivity(intent);
                }
            } else {
                // When locked, every tap opens the payment screen with the fixed "name" and "from"
                // extras, whether or not a video is bound.
                Intent intent = new Intent(getContext(UserPhotoAdapter.this), PaymentActivity.class);
                intent.putExtra("name", "vip");
                intent.putExtra("from", "unlock video");
                UserPhotoAdapter.getContext(UserPhotoAdapter.this).startActivity(intent);
            }
        }

        public VideoViewHolder(View view) {
            super(view);
            View cover = view.findViewById(R.id.cover);
            Intrinsics.checkNotNullExpressionValue(cover, "view.findViewById(R.id.cover)");
            coverView = (SimpleDraweeView) cover;
            View lock = view.findViewById(R.id.iv_lock);
            Intrinsics.checkNotNullExpressionValue(lock, "view.findViewById(R.id.iv_lock)");
            lockIcon = lock;
            View play = view.findViewById(R.id.iv_play);
            Intrinsics.checkNotNullExpressionValue(play, "view.findViewById(R.id.iv_play)");
            playIcon = play;
            View lockLabel = view.findViewById(R.id.tv_lock);
            Intrinsics.checkNotNullExpressionValue(lockLabel, "view.findViewById(R.id.tv_lock)");
            lockText = lockLabel;
            // The whole cell is clickable, not only the cover.
            this.itemView.setOnClickListener(this);

            View item = itemView;
            Intrinsics.checkNotNullExpressionValue(item, "itemView");
            // Sizing happens once, when the holder is created. getLayoutParams is non-null here
            // because onCreateViewHolder inflates with the parent.
            item.getLayoutParams().width = UserPhotoAdapter.getItemWidth(UserPhotoAdapter.this);
            item = itemView;
            Intrinsics.checkNotNullExpressionValue(item, "itemView");
            item.getLayoutParams().height = UserPhotoAdapter.getItemHeight(UserPhotoAdapter.this);
        }

        public final void bind(Videos videos) {
            // A null video leaves the previous cover, icons and stored video in place.
            if (videos != null) {
                video = videos;
                // The cover is requested at exactly the cell's size.
                ImageLoader.loadImage(coverView, videos.getCoverUrl(), UserPhotoAdapter.getItemWidth(UserPhotoAdapter.this), UserPhotoAdapter.getItemHeight(UserPhotoAdapter.this));
                if (isUnlocked()) {
                    lockIcon.setVisibility(View.GONE);
                    lockText.setVisibility(View.GONE);
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    lockIcon.setVisibility(View.VISIBLE);
                    lockText.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    public UserPhotoAdapter(Context context, List<Videos> list, boolean unlocked, int itemWidth, int itemHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "data");
        this.context = context;
        this.videos = list;
        this.unlocked = unlocked;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    /**
     * Static accessors that the inner holder uses to read the outer adapter's fields.
     */
    public static final Context getContext(UserPhotoAdapter userPhotoAdapter) {
        return userPhotoAdapter.context;
    }

    public static final int getItemHeight(UserPhotoAdapter userPhotoAdapter) {
        return userPhotoAdapter.itemHeight;
    }

    public static final int getItemWidth(UserPhotoAdapter userPhotoAdapter) {
        return userPhotoAdapter.itemWidth;
    }

    public final boolean isUnlocked() {

        return unlocked;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, int position) {
        Intrinsics.checkNotNullParameter(videoViewHolder, "holder");
        // -1 is RecyclerView.NO_POSITION; in that case the holder keeps whatever it showed before.
        if (position != -1) {
            videoViewHolder.bind(videos.get(position));
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with the parent, but without attaching, gives the item RecyclerView layout
        // params for the holder to resize.
        View view = LayoutInflater.from(context).inflate(R.layout.detail_item_photo, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026tem_photo, parent, false)");
        return new VideoViewHolder(view);
    }

    public final void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
