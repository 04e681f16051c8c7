/*
 * Incoming call screen. On creation it marks the local side as not the caller, shows the caller's
 * blurred photo, and registers itself with RtmManager to hear when the call is accepted.
 * Acceptance runs AcceptRunnable on the main thread, which hides the background, starts local
 * video and joins the RTC channel. A cancelled or failed remote invitation closes the screen
 * through CallInvitationListener, which the base class registers via getRtmCallEventListener.
 */
package com.global.zawa.call.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.VideoCallManager;

import app.ui.ext.LayoutConfig;
import app.core.LogUtils;
import app.core.WindowInsetsUtil;
import app.call.binding.ActivityVideoCallInBinding;
import app.call.network.AcceptListener;
import app.call.message.EmptyRtmCallInvitationListener;

import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoCallInActivity extends BaseVideoCallActivity<ActivityVideoCallInBinding> implements AcceptListener {
    public final CallInvitationListener invitationListener = new CallInvitationListener();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Base setup has to run first, since getCallViewModel throws until the view model is set.
        super.onCreate(bundle);
        WindowInsetsUtil.addStatusBarPadding(findViewById(R.id.call_nav_fragment));

        getCallViewModel().setCaller(false);
        SimpleDraweeView backgroundView = getBinding().backgroundImage;
        Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.ivBackground");
        loadBackground(backgroundView);
        // RtmManager keeps this activity as its accept listener; onAccepted hands its work to
        // runOnUiThread, so it can be called from any thread.
        RtmManager.Companion.getInstance().setAcceptListener(this);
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
        return new LayoutConfig(R.layout.activity_video_call_in, 0, null, 6, null);
    }

    @Override
    public void onRejected() {
    }

    @Override
    public void onAccepted() {
        runOnUiThread(new AcceptRunnable(this));
    }


    public final class CallInvitationListener extends EmptyRtmCallInvitationListener {
        @Override
        public void onRemoteInvitationCanceled(@Nullable RemoteInvitation remoteInvitation) {
            // A cancelled invitation and a failed one both just close the screen, and the base
            // onDestroy does the cleanup.
            LogUtils.log("rtm", "activity onRemoteInvitationCanceled");
            VideoCallInActivity.this.finish();
        }

        @Override
        public void onRemoteInvitationFailure(@Nullable RemoteInvitation remoteInvitation, int errorCode) {
            VideoCallInActivity.this.finish();
        }
    }

    public static final class AcceptRunnable implements Runnable {
        public final VideoCallInActivity activity;

        public AcceptRunnable(VideoCallInActivity videoCallInActivity) {
            this.activity = videoCallInActivity;
        }

        @Override
        public final void run() {
            ImageView backgroundView = this.activity.getBinding().backgroundImage;
            Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.ivBackground");
            // 8 is View.GONE, so the background stops covering the video views.
            backgroundView.setVisibility(8);
            // Video is enabled and the local surface attached before the ringtone stops and the
            // RTC channel is joined.
            VideoCallManager.Companion.getInstance().enableVideo();
            VideoCallInActivity videoCallInActivity = this.activity;
            FrameLayout frameLayout = videoCallInActivity.getBinding().localVideoContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.localVideoContainer");
            videoCallInActivity.setupLocalVideo(frameLayout);
            this.activity.getCallViewModel().stopRingtone();
            this.activity.getCallViewModel().joinRtcChannel();
            // endCallData is set with setValue, which is why this runnable has to run on the main
            // thread.
            this.activity.getCallViewModel().getEndCallData().setValue(Boolean.TRUE);
        }
    }

}
