/*
 * Shows the incoming-call screen and reports the caller's name, avatar, age badge and invite text
 * from the target user in the activity-scoped VideoCallViewModel. CallInActions is bound as the
 * layout presenter. Answering asks the view model to check, and the resulting code comes back on
 * acceptResultData to handleResultCode. That method either requests camera and microphone access
 * before accepting through RtmManager, or opens payment and refuses. Every refusal rejects the
 * call through RtmManager and finishes the activity. On the "strategy" channel, a one-minute timer
 * refuses on its own. The view-model fields are null until initViewModel assigns them.
 */
package com.global.zawa.call.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.kisskiss.tagged.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.state.VideoCallViewModel;

import androidx.lifecycle.Observer;

import app.adjust.StatManager;
import app.call.CallConstants;
import app.call.CallNavigator;
import app.call.binding.CallInBindingBase;
import app.ui.ext.FragmentNavKt;
import app.ui.ext.LayoutConfig;

import core.common.app.permission.PermissionCallback;
import app.permission.request.PermissionHelper;

import java.util.HashMap;

/**
 * 来电
 */
public final class CallInFragment extends BaseDataBindingFragment<CallInBindingBase> {

    public HashMap viewCache;

    public VideoCallViewModel videoCallViewModel;
    public ShareViewModel shareViewModel;
    /**
     * Both are requested together in handleResultCode for code 200, and the call is accepted only
     * from the granted callback.
     */
    public final String[] permissions = new String[]{
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };

    @Override
    public LayoutConfig getLayoutConfig() {
        // The rest of the fragment reaches these actions through getBinding().getHandler(), and
        // each caller null-checks the result.
        LayoutConfig layoutConfig = new LayoutConfig(R.layout.fragment_call_in);
        layoutConfig.addBinding(CallConstants.VARIABLE_PRESENTER, new CallInActions());
        return layoutConfig;
    }

    @Override
    public void initView() {
        super.initView();
        // When the caller is null, the header keeps its layout defaults and no show event is
        // logged.
        UserInfo userInfo = videoCallViewModel.getToUserInfo();
        if (userInfo != null) {
            getBinding().avatarView.setImageURI(userInfo.getProfilePhoto());

            getBinding().nameText.setText(userInfo.getNickname());
            // Example: an age of 0 or below hides the badge, while an age of 25 shows "25".
            if (userInfo.getAge() > 0) {
                getBinding().ageText.setText(String.valueOf(userInfo.getAge()));
                getBinding().ageText.setVisibility(View.VISIBLE);
            } else {
                getBinding().ageText.setVisibility(View.GONE);
            }
            // With an empty nickname, the content text keeps its layout value rather than
            // formatting an empty name into the string.
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                String format =
                        String.format(getString(R.string.invite_income_2), userInfo.getNickname());
                getBinding().contentText.setText(format);
            }
            // 1 表示男性
            if (userInfo.getGender() == 1) {
                getBinding().ageText.setBackgroundResource(R.drawable.age_male_bg);
            } else {
                getBinding().ageText.setBackgroundResource(R.drawable.age_female_bg);
            }

            // The show event carries the caller's id and type plus the static channel, whereas the
            // click events below report the signed-in account and its gender.
            StatManager.INSTANCE.logEvent("video_chat", new StatEntity("answer_show", null, shareViewModel.getUserLevelText(), userInfo.getUserId(), String.valueOf(userInfo.getUserType()), String.valueOf(ShareViewModel.Companion.getChannel())));
        }
    }

    @Override
    public void initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel.class);
        videoCallViewModel = getActivityViewModel(VideoCallViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // Back counts as a user refusal, so it passes true and gets the click log and the possible
        // ad event.
        CallInActions actions = getBinding().getHandler();
        if (actions != null) {
            actions.refuse(true);
        }
        // The fragment's back callback is disabled before delegating, so the activity handles the
        // press instead of re-entering this method.
        setBackPressEnabled(false);
        requireActivity().onBackPressed();
    }

    public final class CallInActions {

        /**
         * Does not accept directly; the outcome arrives as a code on acceptResultData, which
         * onViewCreated routes to handleResultCode.
         */
        public final void answer() {
            UserInfo userInfo = shareViewModel.getUserInfoLiveData().getValue();
            if (userInfo != null) {
                StatManager.INSTANCE.logEvent("video_chat", new StatEntity("answer_click", "answer", shareViewModel.getUserLevelText(), userInfo.getUserId(), String.valueOf(userInfo.getUserType()), String.valueOf(userInfo.getGender())));
            }
            videoCallViewModel.checkEnableAcceptCall();

        }

        /**
         * Back press passes active=true, while the timer and the payment codes pass false and skip
         * the click log and ad event. In both cases the call is rejected over RtmManager and the
         * activity is finished.
         */
        public final void refuse(boolean active) {
            if (active) {
                UserInfo userInfo = shareViewModel.getUserInfoLiveData().getValue();
                if (userInfo != null) {
                    StatManager.INSTANCE.logEvent("video_chat", new StatEntity("answer_click", "refuse", shareViewModel.getUserLevelText(), userInfo.getUserId(), String.valueOf(userInfo.getUserType()), String.valueOf(userInfo.getGender())));
                }
                String channelName = videoCallViewModel.getChannelName();
                // The ad event is raised only for an active refusal on the "strategy" channel.
                if (TextUtils.equals("strategy", channelName)) {

                    shareViewModel.getShowAdEvent().setValue(true);

                }
            }
            RtmManager.Companion.getInstance().refuseIncomingCall();
            requireActivity().finish();
        }

        /**
         * Codes other than 200, 601, 401 and 402 match no case and are ignored.
         */
        public final void handleResultCode(int code) {
            switch (code) {
                // 200 时先申请权限，授权后接听
                case 200:
                    PermissionHelper.requestPermissions(CallInFragment.this, permissions, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            RtmManager.Companion.getInstance().acceptCall();
                        }

                        // Rationale and denial do nothing, so the incoming screen stays up until
                        // it is refused or times out.
                        @Override
                        public void onRationale() {

                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    break;
                // 601 and 402 open payment with false and 401 with true; each then refuses with
                // active=false, which finishes the activity.
                case 601: {
                    CallNavigator.INSTANCE.openPayment(requireContext(),false);
                    CallInActions actions = getBinding().getHandler();
                    if (actions != null) {
                        actions.refuse(false);
                    }
                    break;
                }
                case 401: {
                    CallNavigator.INSTANCE.openPayment(requireContext(),true);
                    CallInActions actions = getBinding().getHandler();
                    if (actions != null) {
                        actions.refuse(false);
                    }
                    break;
                }
                case 402: {
                    CallNavigator.INSTANCE.openPayment(requireContext(),false);
                    CallInActions actions = getBinding().getHandler();
                    if (actions != null) {
                        actions.refuse(false);
                    }
                    break;
                }

            }
        }
    }

    /**
     * Does nothing when viewCache is null; otherwise it only empties the map and keeps it
     * assigned.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerBackPressCallback(true);

        // Observed with the fragment as owner; a true value moves to the accepted-call destination
        // through navigateSafely.
        videoCallViewModel.getEndCallData().observeEvent(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                //接通聊天
                if (it) {
                    FragmentNavKt.navigateSafely(CallInFragment.this, R.id.action_call_in_accept);
                }
            }
        });

        // 60s挂断通话
        String channelName = videoCallViewModel.getChannelName();
        if (TextUtils.equals("strategy", channelName)) {
            // Posted on the main looper so the timeout runs on the UI thread where it can reach
            // the binding. The handler exists only on this channel, which is why onDestroyView
            // null-checks it.
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CallInActions actions = getBinding().getHandler();
                    if (actions != null) {
                        actions.refuse(false);
                    }
                }
            }, 60 * 1000);
        }

        videoCallViewModel.getAcceptResultData().observeEvent(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer code) {
                        // A null code is skipped because handleResultCode takes an unboxed int.
                        if (code == null) {
                            return;
                        }
                        CallInActions actions = getBinding().getHandler();
                        if (actions != null) {
                            actions.handleResultCode(code);
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing pending callbacks stops the timeout from refusing after the view and its
        // binding are gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        clearViewCache();
    }

    /**
     * Stays null unless the channel name is "strategy".
     */
    public Handler handler;
}
