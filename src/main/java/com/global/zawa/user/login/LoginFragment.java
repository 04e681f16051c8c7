/*
 * Runs the login screen in stages: initViewModel takes the LoginViewModel shared by the activity,
 * getLayoutConfig passes it to the layout and so relies on initViewModel having run first, and
 * initView wires the buttons and rewrites the policy links. A click goes through
 * LoginClickHandler.login, which refuses until the agreement is checked, makes sure a guest has a
 * local uid, and asks the view model to start the login. The observers set in onViewCreated carry
 * the outcome on: a non-null login result triggers doLogin, and the UserInfo it yields picks the
 * main screen or the register step.
 */
package com.global.zawa.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.webview.WebViewActivity;
import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import app.core.AppContextHolder;
import app.core.SpHelper;
import app.core.ToastUtils;
import app.databinding.LoginBinding;
import app.ui.ext.FragmentNavKt;
import app.ui.ext.LayoutConfig;
import app.user.login.LoginViewModelFactory;
import app.user.login.UserInfo2;
import i.h.e.network.EnvironmentNetworkApi;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * 登录页: agreement check, policy text, login button and register text (fragment_login). A guest
 * login (type 10) or a Facebook login (type 2) runs through the activity's LoginViewModel; a
 * registered user goes on to MainActivity, a new one to the register step.
 */
public final class LoginFragment extends BaseDataBindingFragment<LoginBinding> {

   /**
    * Null until initViewModel runs; every other method here reads it.
    */
   public LoginViewModel loginViewModel;

   @NotNull
   @Override
   public LayoutConfig getLayoutConfig() {
      LayoutConfig config = new LayoutConfig(R.layout.fragment_login, BR.viewModel, loginViewModel);
      // Binds a separate handler instance from the one initView makes; neither keeps state, so
      // both behave the same.
      config.addBinding(BR.callback, new LoginClickHandler());
      return config;
   }

   @Override
   public void initViewModel() {
      ShareViewModel shareViewModel = getAppViewModel(ShareViewModel.class);
      // Activity-scoped, so the register and profile steps share the login result.
      loginViewModel = getActivityViewModel(new LoginViewModelFactory(shareViewModel), LoginViewModel.class);
   }

   @Override
   public void initData() {
   }

   @Override
   public void initView() {
      super.initView();
      final LoginClickHandler handler = new LoginClickHandler();
      LoginBinding binding = getBinding();
      binding.agreeCheck.setOnCheckedChangeListener(loginViewModel.getCheckedListener());
      // The login button and the register text both start the guest login (type 10); only the
      // Facebook button uses type 2.
      binding.loginButton.setOnClickListener(v -> handler.login(10));
      binding.facebookButton.setOnClickListener(v -> handler.login(2));
      binding.registerText.setOnClickListener(v -> handler.login(10));
      // The agreement's links (paths on the web host) open their pages in WebViewActivity, as the Mine tab does.
      SpannableString policy = new SpannableString(binding.policyText.getText());
      // Each link keeps its range and text but gets the base URL prefixed, e.g. a link "terms"
      // over "Terms of Use" opens base URL + "terms" titled "Terms of Use".
      for (URLSpan link : policy.getSpans(0, policy.length(), URLSpan.class)) {
         String title = policy.subSequence(policy.getSpanStart(link), policy.getSpanEnd(link)).toString();
         policy.setSpan(new URLSpan(EnvironmentNetworkApi.getInstance().getBaseUrl() + link.getURL()) {
            @Override
            public void onClick(View widget) {
               startActivity(new Intent(requireContext(), WebViewActivity.class).putExtra("url", getURL()).putExtra("title", title));
            }
         }, policy.getSpanStart(link), policy.getSpanEnd(link), 0);
         // Removed only after setSpan, because its start and end are read in that call; removing
         // it first would make them -1.
         policy.removeSpan(link);
      }
      binding.policyText.setText(policy);
   }

   @Override
   public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      loginViewModel.getLoginResult().observe(getViewLifecycleOwner(), new Observer<UserInfo2>() {
         @Override
         public void onChanged(UserInfo2 result) {
            // null after a cancelled or failed Facebook login: nothing to send
            if (result != null) {
               loginViewModel.doLogin();
            }
         }
      });
      loginViewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
         @Override
         public void onChanged(UserInfo info) {
            if (info == null) {
               return;
            }
            // Finishing the login activity after navigating keeps back from returning here; the
            // register step keeps it open.
            if (info.getRegistered()) {
               FragmentNavKt.navigateSafely(LoginFragment.this, R.id.action_login_to_mainActivity);
               Activity activity = getActivity();
               if (activity != null) {
                  activity.finish();
               }
            } else {
               FragmentNavKt.navigateSafely(LoginFragment.this, R.id.action_login_to_register);
            }
         }
      });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Facebook's login answer comes back through its callback manager.
      loginViewModel.handleActivityResult(requestCode, resultCode, data);
   }

   /**
    * Click handler bound into fragment_login as the "listener" variable.
    */
   public final class LoginClickHandler {

      public final void login(int type) {
         // A null value counts as unchecked.
         if (!Boolean.TRUE.equals(loginViewModel.getAgreementChecked().getValue())) {
            ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.login_agree_policy);
            return;
         }
         if (type == 10) {
            // A guest is known by the uid this device keeps; the first guest login makes one.
            SpHelper cache = SpHelper.getInstance("zawa_config");
            // The uid is made only once, so later guest logins on this device reuse it.
            if (TextUtils.isEmpty(cache.getString("local_uid", ""))) {
               cache.putString("local_uid", UUID.randomUUID().toString());
            }
         }
         // The outcome comes back through the observers set in onViewCreated.
         loginViewModel.startLogin(LoginFragment.this, type);
      }
   }
}
