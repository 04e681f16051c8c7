/*
 * Shared base for the incoming and outgoing video call screens. It builds the call view model from
 * the launch bundle and the current user, starts the RTC engine, and registers an RTC event
 * handler plus an optional RTM listener supplied by the subclass. onDestroy tears all of this
 * down. Engine callbacks arrive in VideoEventCallback and are moved to the main thread, where
 * setupRemoteVideo attaches the first remote stream and handleRemoteUserLeft clears it. Subclasses
 * supply the remote video container and may supply an RTM listener. The callViewModel field links
 * these steps, and most methods throw if it is unset.
 */
package com.global.zawa.call.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.kisskiss.tagged.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.VideoCallManager;
import com.global.zawa.call.state.VideoCallViewModel;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import app.ui.ext.BaseViewModel;
import app.core.LogUtils;
import app.call.message.EmptyCallEventListener;
import app.call.viewmodel.VideoCallViewModelFactory;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmCallEventListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseVideoCallActivity<T extends ViewDataBinding> extends BaseDataBindingActivity<T> {
    public BaseViewModel baseViewModel;
    public VideoCallViewModel callViewModel;

    public ShareViewModel shareViewModel;
    /**
     * Created along with the activity, so the same instance is added in onCreate and removed in
     * onDestroy.
     */
    public final EmptyCallEventListener videoEventHandler = new VideoEventCallback();

    @Override
    @NotNull
    public BaseViewModel getBaseViewModel() {
        // Throws instead of returning null if initViewModel has not assigned the field.
        BaseViewModel viewModel = this.baseViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // callViewModel has to be assigned by initViewModel before this point, or the check below
        // throws.
        super.onCreate(bundle);
        VideoCallViewModel viewModel = this.callViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
            throw null;
        } else if (!viewModel.isCallInfoValid()) {
            LogUtils.log("rtm", "checkViewModel error!");
            finish();
        }
        setStatusBarLightAndHideNavigation(true, true);
        VideoCallManager.Companion manager = VideoCallManager.Companion;
        // The engine is initialised before the handler is added; onDestroy removes the handler,
        // then leaves the channel and releases the engine.
        manager.getInstance().initEngine();
        manager.getInstance().addEventHandler(this.videoEventHandler);
        RtmCallEventListener listener = getRtmCallEventListener();
        // A subclass that returns null from getRtmCallEventListener gets no RTM listener, either
        // here or in onDestroy.
        if (listener != null) {
            RtmManager.Companion.getInstance().addEventListener(listener);
        }
        VideoCallViewModel viewModel2 = this.callViewModel;
        if (viewModel2 != null) {
            viewModel2.playRingtone();
            // keep the screen on during the call
            getWindow().setFlags(128, 128);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
        throw null;
    }

    @Override
    public void onDestroy() {
        // Clears the same window flag that onCreate set.
        getWindow().setFlags(0, 128);
        RtmManager.Companion.getInstance().resetState();
        RtmCallEventListener listener = getRtmCallEventListener();
        if (listener != null) {
            RtmManager.Companion.getInstance().removeEventListener(listener);
        }
        VideoCallManager.Companion manager = VideoCallManager.Companion;
        manager.getInstance().removeEventHandler(this.videoEventHandler);
        manager.getInstance().leaveChannel();
        manager.getInstance().release();
        VideoCallViewModel viewModel = this.callViewModel;
        if (viewModel != null) {
            viewModel.stopRingtone();
            ShareViewModel shareModel = this.shareViewModel;
            if (shareModel != null) {
                // Posts TRUE to the shared logged-in data before super.onDestroy. If either view
                // model field is unset, the method throws first and super.onDestroy is never
                // reached.
                shareModel.getLoggedInLiveData().postValue(Boolean.TRUE);
                super.onDestroy();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shareViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
        throw null;
    }

    @Override
    public void initViewModel() {
        // The base view model is scoped to this activity and the share view model to the
        // application, so user info comes from app-wide state.
        this.baseViewModel = getActivityViewModel(BaseViewModel.class);
        this.shareViewModel = getAppViewModel(ShareViewModel.class);
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            // Call data arrives under the key_bundle extra; with no intent, the factory gets a
            // null bundle.
            bundle = intent.getBundleExtra("key_bundle");
        }
        ShareViewModel shareModel = this.shareViewModel;
        Integer num = null;
        if (shareModel != null) {
            UserInfo userInfo = shareModel.getUserInfoLiveData().getValue();
            // The string user id and the numeric id are both null when no user info is loaded, and
            // the factory receives them as they are.
            String userId = userInfo != null ? userInfo.getUserId() : null;
            ShareViewModel shareModel2 = this.shareViewModel;
            if (shareModel2 != null) {
                UserInfo userInfo2 = shareModel2.getUserInfoLiveData().getValue();
                if (userInfo2 != null) {
                    num = Integer.valueOf(userInfo2.getId());
                }
                this.callViewModel = viewModel(new VideoCallViewModelFactory(bundle, userId, num), VideoCallViewModel.class);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shareViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareViewModel");
        throw null;
    }

    public final VideoCallViewModel getCallViewModel() {
        VideoCallViewModel viewModel = this.callViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
        throw null;
    }

    public final void loadBackground(@NotNull SimpleDraweeView backgroundView) {
        Intrinsics.checkNotNullParameter(backgroundView, "ivBackground");
        // The whole body sits in a try whose catch swallows any exception, including the
        // uninitialized callViewModel exception below, so a failure leaves the view showing its
        // current image.
        try {
            VideoCallViewModel viewModel = this.callViewModel;
            if (viewModel != null) {
                UserInfo userInfo = viewModel.getToUserInfo();
                if (userInfo != null) {
                    // An empty profile photo URL falls back to the bundled call_img_bg, while a
                    // null toUserInfo leaves the view untouched.
                    if (userInfo.getProfilePhoto().length() == 0) {
                        backgroundView.setActualImageResource(R.drawable.call_img_bg);
                        return;
                    }
                    // show the profile photo blurred
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(userInfo.getProfilePhoto()));
                    // Fresco blurs the image with 6 box-blur iterations at radius 25 before
                    // display.
                    requestBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(6, 25));
                    ImageRequest request = requestBuilder.build();
                    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    // Passing the old controller lets Fresco reuse it instead of starting from a
                    // fresh one on each load.
                    controllerBuilder.setOldController(backgroundView.getController());
                    PipelineDraweeControllerBuilder pipelineBuilder = (PipelineDraweeControllerBuilder) controllerBuilder.setImageRequest(request);
                    backgroundView.setController(pipelineBuilder.build());
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
            throw null;
        } catch (Exception ignored) {
        }
    }

    public final void handleRemoteUserLeft() {
        VideoCallViewModel viewModel = this.callViewModel;
        if (viewModel != null) {
            // acceptEnabledData works as a once-only guard. The first call clears the remote view
            // and sets it TRUE, and later calls do nothing, for example a connection loss after
            // the user went offline. setValue requires the main thread, which is why callers go
            // through runOnUiThread.
            if (!Intrinsics.areEqual(viewModel.getAcceptEnabledData().getValue(), Boolean.TRUE)) {
                LogUtils.log("rtm", "base onRemoteUserLeft");
                getRemoteVideoContainer().removeAllViews();
                VideoCallViewModel viewModel2 = this.callViewModel;
                if (viewModel2 != null) {
                    viewModel2.getAcceptEnabledData().setValue(Boolean.TRUE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
            throw null;
        }
    }

    public final void setupLocalVideo(@NotNull FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        frameLayout.setVisibility(View.VISIBLE);
        // RtcEngine creates the render surface, and setZOrderMediaOverlay places this SurfaceView
        // above other surfaces in the window, so the local preview can sit over the remote video.
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        surfaceView.setZOrderMediaOverlay(true);
        frameLayout.addView(surfaceView);
        VideoCallManager.Companion manager = VideoCallManager.Companion;
        Intrinsics.checkNotNullExpressionValue(surfaceView, "surfaceView");
        manager.getInstance().setupLocalVideo(surfaceView);
    }

    public final void setupRemoteVideo(int uid) {
        FrameLayout remoteVideoContainer = getRemoteVideoContainer();
        // Only the first remote stream is attached. While the container already holds a view, the
        // call is ignored until handleRemoteUserLeft empties it.
        if (remoteVideoContainer.getChildCount() < 1) {
            SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
            remoteVideoContainer.addView(surfaceView);
            VideoCallManager.Companion manager = VideoCallManager.Companion;
            Intrinsics.checkNotNullExpressionValue(surfaceView, "surfaceView");
            manager.getInstance().setupRemoteVideo(surfaceView, uid);
            // The uid tag and calleeUid record whose stream this surface shows, and
            // requestCallConnected is issued once per attached stream.
            surfaceView.setTag(Integer.valueOf(uid));
            VideoCallViewModel viewModel = this.callViewModel;
            if (viewModel != null) {
                viewModel.setCalleeUid(uid);
                VideoCallViewModel viewModel2 = this.callViewModel;
                if (viewModel2 != null) {
                    viewModel2.requestCallConnected();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callViewModel");
                throw null;
            }
        }
    }

    public abstract @NotNull
    FrameLayout getRemoteVideoContainer();

    /**
     * The default of null means no RTM listener is registered; both subclasses override it.
     */
    public RtmCallEventListener getRtmCallEventListener() {
        return null;
    }


    /**
     * View work here goes through runOnUiThread and live data through postValue, so these
     * callbacks do not need to run on the main thread.
     */
    private final class VideoEventCallback extends EmptyCallEventListener {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(new SetupRemoteVideoTask(uid));
            // Posting TRUE to ringingData is what VideoCallOutActivity's RingingObserver waits for
            // before marking a type 3 callee's call as connected.
            getCallViewModel().getRingingData().postValue(Boolean.TRUE);
        }

        @Override
        public void onUserOffline() {
            runOnUiThread(new UserOfflineTask());
        }

        @Override
        public void onJoinChannelSuccess(int uid) {
            // Only stores the local uid assigned on joining; no view work is needed.
            getCallViewModel().setCallerUid(uid);
        }

        @Override
        public void onConnectionLost() {
            // A lost connection is handled exactly like the remote user going offline.
            runOnUiThread(new ConnectionLostTask());
        }


        private final class SetupRemoteVideoTask implements Runnable {
            public final int uid;

            public SetupRemoteVideoTask(int uid) {
                this.uid = uid;
            }

            @Override
            public final void run() {
                setupRemoteVideo(this.uid);
            }
        }

        private final class UserOfflineTask implements Runnable {
            @Override
            public final void run() {
                handleRemoteUserLeft();
            }
        }

        private final class ConnectionLostTask implements Runnable {
            @Override
            public final void run() {
                handleRemoteUserLeft();
            }
        }
    }

}
