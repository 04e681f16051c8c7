package com.global.zawa.user.login;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.kisskiss.tagged.R;

import app.databinding.LoginBinding;
import app.ui.ext.LayoutConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 登录页: agreement check, policy text, login button and register text (fragment_login). What
 * the buttons do is set up with the login flow.
 */
public final class LoginFragment extends BaseDataBindingFragment<LoginBinding> {

   @NotNull
   @Override
   public LayoutConfig getLayoutConfig() {
      return new LayoutConfig(R.layout.fragment_login);
   }

   @Override
   public void initData() {
   }

   /**
    * Click handler bound into fragment_login as the "listener" variable.
    */
   public final class LoginClickHandler {
   }
}
