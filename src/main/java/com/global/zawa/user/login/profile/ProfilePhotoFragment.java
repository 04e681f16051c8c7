/*
 * Drives the profile-photo step of sign-up: the user picks and uploads an avatar or skips it, and
 * the fragment mirrors the view model's state on screen. initViewModel must run before
 * getLayoutConfig, because the layout config binds the ProfilePhotoViewModel that initViewModel
 * creates. Button taps go through PhotoActions to the view model. The view model reports back
 * through LiveData that onViewCreated observes: loading flags go to the activity-scoped
 * SplashViewModel, the avatar URI goes to the photo view, and a finished ad-source report triggers
 * navigation to the main activity.
 */
package com.global.zawa.user.login.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ProfilePhotoBinding;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.stat.StatEntity;
import com.global.zawa.user.login.LoginViewModel;
import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import app.permission.request.PermissionHelper;
import app.image.ImageLoader;
import app.ui.ext.BaseViewModel;
import app.ui.ext.LayoutConfig;
import app.ui.ext.FragmentNavKt;
import app.adjust.StatManager;
import app.core.WindowInsetsUtil;
import app.core.main.splash.SplashViewModel;
import app.login.factory.ProfilePhotoViewModelFactory;
import app.login.register.RegisterViewModel;
import core.common.app.permission.PermissionCallback;

import java.util.HashMap;

public final class ProfilePhotoFragment extends BaseDataBindingFragment<ProfilePhotoBinding> {
    
    public ProfilePhotoViewModel profilePhotoViewModel;
    public SplashViewModel splashModel;
    public HashMap viewCache;
    
    /**
     * Bound to the layout as the callback variable, so the view model is only reached through
     * these methods once initViewModel has set it.
     */
    public final class PhotoActions {

        public final void requestPhotoPermission() {
            // Only the granted path is handled here, so pickImage runs only after every permission
            // the view model asks for has been granted.
            PermissionHelper.requestPermissions(ProfilePhotoFragment.this, 
                    profilePhotoViewModel.getRequiredPermissions(), 
                    new PermissionCallback() {
                
                @Override
                public void onGranted() {
                    profilePhotoViewModel.pickImage(ProfilePhotoFragment.this);
                }
            });
        }

        public final void takePhoto() {
            // Delegates to the view model; no camera or picker is opened here.
            profilePhotoViewModel.uploadSelectedAvatar();
        }

        public final void skipPhoto() {
            // Calls doRegister directly with an empty string instead of going through the upload
            // path.
            profilePhotoViewModel.doRegister("");
        }
        
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        ProfilePhotoViewModel viewModel = profilePhotoViewModel;
        // Reads profilePhotoViewModel, which is still null if initViewModel has not run yet.
        LayoutConfig config = new LayoutConfig(R.layout.fragment_profile_photo, 9, viewModel);
        config.addBinding(BR.callback, new PhotoActions());
        return config;
    }

    @Override
    public void initViewModel() {
        splashModel = getActivityViewModel(SplashViewModel.class);
        // The login and register view models are taken from activity scope, as RegisterFragment
        // does for its RegisterViewModel, so data entered on the earlier step can reach the
        // factory-built photo view model.
        LoginViewModel loginViewModel = getActivityViewModel(LoginViewModel.class);
        RegisterViewModel registerViewModel = getActivityViewModel(RegisterViewModel.class);
        profilePhotoViewModel = viewModel(new ProfilePhotoViewModelFactory(loginViewModel, registerViewModel), ProfilePhotoViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, so the view model decides which request codes it
        // handles, such as a result from pickImage.
        profilePhotoViewModel.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowInsetsUtil.setLightStatusBar(requireActivity().getWindow(), true);
        profilePhotoViewModel.getReportAdSourceDone().observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean it) {
                // The loading indicator is cleared on both true and false, but the app only leaves
                // this screen on true.
                splashModel.getLoading().setValue(false);
                if (it) {
                    FragmentNavKt.navigateSafely(ProfilePhotoFragment.this, R.id.action_profile_to_mainActivity);
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The hosting activity is finished after navigating, so back does not
                        // return to the sign-up flow.
                        activity.finish();
                    }

                }
            }
        });
        profilePhotoViewModel.getAvatarUri().observe(getViewLifecycleOwner(), new Observer<String>() {

            @Override
            public final void onChanged(String it) {
                // Null or empty URIs are skipped, which leaves the current image in place.
                if (!TextUtils.isEmpty(it)) {
                    ProfilePhotoBinding binding = getBinding();
                    ImageLoader.load(binding.photoView, it);
                }
            }
        });
        BaseViewModel baseViewModel = profilePhotoViewModel;

        // Loading changes raised by the view model are shown through the shared splash loading
        // flag rather than a view of this fragment.
        baseViewModel.getLoading().observeEvent(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                splashModel.getLoading().setValue(it);
            }
        });


        // Logged on every view creation, including when the view is rebuilt.
        StatManager.INSTANCE.logEvent("sign_up", new StatEntity("poster_show", null, null, null, null, null));
    }


    public void releaseResources() {
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so cached view lookups do not outlive the destroyed view.
        this.clearViewCache();
    }
}
