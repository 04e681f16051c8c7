/*
 * Outgoing call screen. It marks the local side as the caller, shows the callee's blurred photo,
 * and waits for either a non-empty channel event or an accepted invitation; both start local video
 * and join the RTC channel. When the callee's user type is not 3, the call is marked connected
 * right away. For type 3, RingingObserver waits until the base class posts TRUE to ringingData on
 * the first decoded remote frame. A refused invitation sets connectedData to TRUE instead.
 */
package com.global.zawa.call.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.UserInfo;
import com.kisskiss.tagged.R;
import com.global.zawa.call.VideoCallManager;

import androidx.lifecycle.Observer;

import app.ui.ext.LayoutConfig;
import app.core.LogUtils;
import app.core.WindowInsetsUtil;
import app.call.binding.ActivityVideoCallBinding;
import app.call.message.EmptyRtmCallInvitationListener;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RtmCallEventListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoCallOutActivity extends BaseVideoCallActivity<ActivityVideoCallBinding> {
    public final OutgoingInvitationListener invitationListener = new OutgoingInvitationListener();


    public final class OutgoingInvitationListener extends EmptyRtmCallInvitationListener {
        @Override
        public void onLocalInvitationAccepted(@Nullable LocalInvitation localInvitation, @Nullable String response) {
            // An accepted invitation takes the same path as a non-empty channel event, so either
            // one can start local video.
            VideoCallOutActivity.this.startLocalVideo();
        }

        @Override
        public void onLocalInvitationRefused(@Nullable LocalInvitation localInvitation, @Nullable String response) {
            LogUtils.log("rtm", "activity onLocalInvitationRefused");
            // connectedData is set with setValue, so the refusal is handled on the main thread.
            VideoCallOutActivity.this.runOnUiThread(new RefusedRunnable());
        }


        private final class RefusedRunnable implements Runnable {
            @Override
            public final void run() {
                VideoCallOutActivity.this.getCallViewModel().getConnectedData().setValue(Boolean.TRUE);
            }
        }
    }

    public final void markCallConnected() {
        // Stops the ringtone, hides the background (8 is View.GONE) and sets rejectData TRUE. Both
        // callers run on the main thread, as setValue requires.
        getCallViewModel().stopRingtone();
        ImageView backgroundView = getBinding().backgroundImage;
        Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.ivBackground");
        backgroundView.setVisibility(8);
        getCallViewModel().getRejectData().setValue(Boolean.TRUE);
    }


    public static final class RingingObserver implements Observer<Boolean> {
        public final VideoCallOutActivity activity;

        public RingingObserver(VideoCallOutActivity outCallActivity) {
            this.activity = outCallActivity;
        }

        @Override
        public final void onChanged(Boolean ringing) {
            UserInfo userInfo = this.activity.getCallViewModel().getToUserInfo();
            if (userInfo != null) {
                boolean isTargetUser = false;
                // Only a callee of user type 3 is handled here; other types are marked connected
                // in StartLocalVideoRunnable instead.
                if (userInfo.getUserType() == 3) {
                    isTargetUser = true;
                }
                if (isTargetUser) {
                    Intrinsics.checkNotNullExpressionValue(ringing, "it");
                    // A FALSE value leaves the call state unchanged.
                    if (ringing.booleanValue()) {
                        this.activity.markCallConnected();
                    }
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        WindowInsetsUtil.addStatusBarPadding(findViewById(R.id.call_nav_fragment));

        getCallViewModel().setCaller(true);
        SimpleDraweeView backgroundView = getBinding().backgroundImage;
        Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.ivBackground");
        loadBackground(backgroundView);
        // A non-empty channel and an accepted invitation each call startLocalVideo, so both routes
        // can run.
        getCallViewModel().getChannelData().observeEvent(this, new ChannelObserver(this));
        getCallViewModel().getRingingData().observeEvent(this, new RingingObserver(this));
    }

    @Override
    public @NotNull FrameLayout getRemoteVideoContainer() {
        FrameLayout frameLayout = getBinding().remoteVideoContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.remoteVideoContainer");
        return frameLayout;
    }

    @Override
    public RtmCallEventListener getRtmCallEventListener() {
        return this.invitationListener;
    }

    @Override
    public @NotNull LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_video_call, 0, null, 6, null);
    }

    public final void startLocalVideo() {
        // Can be called from any thread, because the work is posted to the main thread.
        runOnUiThread(new StartLocalVideoRunnable(this));
    }


    public static final class StartLocalVideoRunnable implements Runnable {
        public final VideoCallOutActivity activity;

        public StartLocalVideoRunnable(VideoCallOutActivity outCallActivity) {
            this.activity = outCallActivity;
        }

        @Override
        public final void run() {
            VideoCallManager.Companion.getInstance().enableVideo();
            VideoCallOutActivity outCallActivity = this.activity;
            FrameLayout frameLayout = outCallActivity.getBinding().localVideoContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.localVideoContainer");
            outCallActivity.setupLocalVideo(frameLayout);
            // Local video is attached before joining. After that, a callee with no user info or
            // with a type other than 3 is marked connected at once, while type 3 waits for the
            // first remote frame.
            this.activity.getCallViewModel().joinRtcChannel();
            UserInfo userInfo = this.activity.getCallViewModel().getToUserInfo();
            if (userInfo == null || userInfo.getUserType() != 3) {
                this.activity.markCallConnected();
            }
        }
    }

    public static final class ChannelObserver implements Observer<String> {
        public final VideoCallOutActivity activity;

        public ChannelObserver(VideoCallOutActivity outCallActivity) {
            this.activity = outCallActivity;
        }

        @Override
        public final void onChanged(String channel) {
            // A null or empty channel value is ignored.
            if (!TextUtils.isEmpty(channel)) {
                this.activity.startLocalVideo();
            }
        }
    }
}
