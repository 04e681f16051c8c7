/*
 * Runs the outgoing-call screen and shows the callee's avatar and name. It builds an
 * OnCallViewModel from the channel name, callee, signed-in account and channel data. A 40-second
 * timer shows a no-response toast and cancels the call. Cancelling clears that timer, cancels the
 * call through RtmManager, and either destroys a LiveHub call for type-3 callees or finishes the
 * activity. Events from VideoCallViewModel either cancel, move to the accepted destination, or
 * show the busy text. A finished signal from OnCallViewModel closes the activity.
 */
package com.global.zawa.call.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.kisskiss.tagged.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.state.OnCallViewModel;
import com.global.zawa.call.state.VideoCallViewModel;

import androidx.lifecycle.Observer;

import app.adjust.StatManager;
import app.call.CallConstants;
import app.call.binding.CallOutBindingBase;
import app.call.viewmodel.OnCallViewModelFactory;
import app.core.LogUtils;
import app.ui.ext.FragmentNavKt;
import app.ui.ext.LayoutConfig;

import java.util.HashMap;

/**
 * 呼出
 */
public final class CallOutFragment extends BaseDataBindingFragment<CallOutBindingBase> {

    public HashMap viewCache;

    @Override
    public LayoutConfig getLayoutConfig() {
        // CallOutActions is bound as the presenter, and the rest of the fragment reaches it
        // through getBinding().getHandler().
        LayoutConfig layoutConfig = new LayoutConfig(R.layout.fragment_call_out);
        layoutConfig.addBinding(CallConstants.VARIABLE_PRESENTER, new CallOutActions());
        return layoutConfig;
    }

    public VideoCallViewModel videoCallViewModel;
    public ShareViewModel shareViewModel;
    public OnCallViewModel onCallViewModel;

    @Override
    public void initView() {
        super.initView();
        UserInfo userInfo = videoCallViewModel.getToUserInfo();
        if (userInfo != null) {
            getBinding().avatarView.setImageURI(userInfo.getProfilePhoto());
            getBinding().nameText.setText(userInfo.getNickname());
        }

    }

    @Override
    public void initViewModel() {
        // Both view models must be assigned before the factory reads them below.
        shareViewModel = getAppViewModel(ShareViewModel.class);
        videoCallViewModel = getActivityViewModel(VideoCallViewModel.class);
        String channelName = videoCallViewModel.getChannelName();
        UserInfo toUserInfo = videoCallViewModel.getToUserInfo();
        // This can be null if the account LiveData has no value yet; it is passed to the factory
        // as is.
        UserInfo account = shareViewModel.getUserInfoLiveData().getValue();
        OnCallViewModelFactory factory = new OnCallViewModelFactory(channelName, toUserInfo, account, videoCallViewModel.getChannelData());
        onCallViewModel = viewModel(factory, OnCallViewModel.class);
    }

    @Override
    public void onBackPressed() {
        CallOutActions actions = getBinding().getHandler();
        if (actions != null) {
            actions.cancel();
        }
        // The fragment's back callback is disabled first, so the activity handles the press
        // instead of re-entering this method.
        setBackPressEnabled(false);
        requireActivity().onBackPressed();
    }

    public final class CallOutActions {
        public final void cancel() {
            // The timer is stopped first so a pending timeout cannot run cancel a second time.
            timeHandler.removeCallbacksAndMessages(null);
            RtmManager.Companion.getInstance().cancelOutgoingCall();

            UserInfo userInfo = videoCallViewModel.getToUserInfo();
            // 直播需要单独销毁
            if (userInfo != null && userInfo.getUserType() == 3) {
                // This branch does not finish the activity; the callFinishedLiveData observer
                // finishes it when that emits true.
                onCallViewModel.destroyLiveHubCall(userInfo.getUserId(), true, true);
            } else {
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerBackPressCallback(true);
        // Created here and used without a null check by cancel and onDestroyView, so both rely on
        // this having run.
        timeHandler = new Handler(Looper.getMainLooper());
        // 40000 ms is 40 seconds of ringing before the call is treated as unanswered.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // 提示无应答并取消呼叫
                showStringResToast(R.string.call_no_response);
                CallOutActions actions = getBinding().getHandler();
                if (actions != null) {
                    actions.cancel();
                }
            }
        }, 40000L);

        videoCallViewModel.getConnectedData().observeEvent(CallOutFragment.this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean response) {
                LogUtils.log("rtm", "remoteRefusedLiveData observe " + response);

                // A true value cancels the outgoing call through the same path as pressing back.
                if (response) {
                    CallOutActions actions = getBinding().getHandler();
                    if (actions != null) {
                        actions.cancel();
                    }
                }
            }
        });

        videoCallViewModel.getRejectData().observeEvent(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                if (it) {
                    // The timer is cleared here so the timeout cannot cancel a call that has moved
                    // on.
                    FragmentNavKt.navigateSafely(CallOutFragment.this, R.id.action_call_out_accept);
                    timeHandler.removeCallbacksAndMessages(null);
                }
            }
        });


        UserInfo userInfo = videoCallViewModel.getToUserInfo();
        if (userInfo != null) {
            //初始化直播
            if (userInfo.getUserType() == 3) {
                // The LiveHub call is created with both the user id and the origin user id, and
                // cancel destroys it by user id.
                onCallViewModel.createLiveHubCall(userInfo.getUserId(), userInfo.getOriginUserId());
            }
            StatManager.INSTANCE.logEvent("video_chat", new StatEntity("wait_show", null, null, userInfo.getUserId(), String.valueOf(userInfo.getUserType()), String.valueOf(ShareViewModel.Companion.getChannel())));
        }

        // Observed with the view lifecycle owner, unlike the event observers above, which use the
        // fragment.
        onCallViewModel.getCallFinishedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                if (it) {
                    requireActivity().finish();
                }
            }
        });
        videoCallViewModel.getHangupData().observeEvent(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                if (it) {
                    // Only the text changes; the timer keeps running, so the call is still
                    // cancelled after 40 seconds unless something else ends it first.
                    getBinding().contentText.setText(getString(R.string.call_busy));

                }
            }
        });
        // Registers videoCallViewModel as the busy listener on the shared RtmManager instance.
        RtmManager.Companion.getInstance().setDialedBusyListener(videoCallViewModel);

    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so a pending timeout cannot reach the binding
        // afterwards.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * 呼叫超时定时器
     */
    public Handler timeHandler;
}
