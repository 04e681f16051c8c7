/*
 * Collects gender, birthday and name for sign-up and, once the data validates, confirms the gender
 * choice before moving to the profile-photo step. Every field change calls
 * RegisterViewModel.validate, and the result comes back through the valid LiveData, which swaps
 * the next-button icon between enabled and disabled. The view model comes from activity scope, so
 * the values typed here stay with the activity when the next fragment opens. initViewModel must
 * run before getLayoutConfig, which binds the view model, and observeNextButton needs the view
 * lifecycle, so it runs from onViewCreated.
 */
package com.global.zawa.user.login.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.databinding.RegisterBinding;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.stat.StatEntity;
import com.global.zawa.user.login.LoginViewModel;
import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import app.ui.ext.LayoutConfig;
import app.ui.ext.FragmentNavKt;
import app.core.ScreenUtils;
import app.core.WindowInsetsUtil;
import app.adjust.StatManager;
import app.login.register.RegisterViewModel;
import app.login.register.RegisterViewModelFactory;
import app.datepicker.DatePickerDialog;
import app.dialog.OptionModel;

import java.util.Arrays;
import java.util.HashMap;

public final class RegisterFragment extends BaseDataBindingFragment<RegisterBinding> {
    
    public RegisterViewModel registerViewModel;
    public DatePickerDialog dialog;
    public HashMap viewCache;
    
    /**
     * Bound to the layout as the callback variable and reads the view model and binding of the
     * enclosing fragment.
     */
    public final class RegisterActions {

        public final void selectGender(int gender) {
            // 1 = male, 2 = female
            switch (gender) {
                // Each case restyles both buttons so exactly one looks selected; any value other
                // than 1 or 2 leaves the buttons unchanged but is still stored and validated
                // below.
                case 1: {
                    RegisterBinding binding = getBinding();
                    binding.maleButton.setBackgroundResource(R.drawable.register_male_selected_bg);
                    binding.maleButton.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.maleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.male_sel, 0, 0, 0);
                    binding.femaleButton.setBackgroundResource(R.drawable.register_female_unselected_bg);
                    binding.femaleButton.setTextColor(Color.parseColor("#CDD1D7"));
                    binding.femaleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.female_unsel, 0, 0, 0);
                    break;
                }
                    
                case 2: {
                    RegisterBinding binding = getBinding();
                    binding.maleButton.setBackgroundResource(R.drawable.register_male_unselected_bg);
                    binding.maleButton.setTextColor(Color.parseColor("#CDD1D7"));
                    binding.maleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.male_unsel, 0, 0, 0);
                    binding.femaleButton.setBackgroundResource(R.drawable.register_female_selected_bg);
                    binding.femaleButton.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.femaleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.female_sel, 0, 0, 0);
                    break;
                }
            }
                    
            registerViewModel.getGender().setValue(gender);
            // The return value is ignored here; the outcome reaches the screen through getValid,
            // observed in observeNextButton.
            registerViewModel.validate(false);
        }

        public final void showConfirmDialog() {
            // The dialog appears only when validate(true) returns true, so an invalid form never
            // navigates from here.
            if (registerViewModel.validate(true)) {
                OptionModel.OptionHandler builder = new OptionModel.OptionHandler();
                builder.setTitle(getString(R.string.alert));
                builder.setColor(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color));
                // Builds the message from the gender text, so the dialog asks the user to confirm
                // the gender just chosen.
                String alertText = getString(R.string.gender_select_alert, registerViewModel.getGenderText());
                
                // the already formatted text goes through String.format once more
                Object[] formatArgs = new Object[0];
                String message = String.format(alertText, Arrays.copyOf(formatArgs, formatArgs.length));
                builder.setMessage(message);
                // Cancel gets the shared no-op listener, so it adds no action of its own.
                builder.setNegativeButton(getString(R.string.view_component_button_cancel), CancelClickListener.INSTANCE);
                builder.setPositiveButton(getString(R.string.next_step), new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        // Navigation to the profile-photo step happens only from this positive
                        // button.
                        FragmentNavKt.navigateSafely(RegisterFragment.this, R.id.action_register_to_profile);
                    }
                });
                builder.create(requireContext()).show();
            }
        }

        public final void showBirthdayPicker() {
            // The dialog is built once and reused on later taps, so the calendar is passed in only
            // at creation.
            if (dialog == null) {
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
                builder.setColor(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color));
                builder.setPositiveButton("", new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(int year, int month, int day) {
                        // The month is stored as it arrives, while the age uses it shifted down:
                        // year 2000, month 3, day 7 gives the birthday "2000-3-7" (no zero
                        // padding) and calls calculateAge(2000, 2, 7).
                        registerViewModel.getBirthday().setValue(year + "-" + month + "-" + day);
                        // month arrives 1-based, the model takes it 0-based
                        registerViewModel.getAge().setValue(registerViewModel.calculateAge(year, month - 1, day));
                        registerViewModel.validate(false);
                    }
                });
                builder.setCalendar(registerViewModel.getCalendar());
                dialog = builder.create(requireContext());
            }

            dialog.show();
        }
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        LayoutConfig config = new LayoutConfig(R.layout.fragment_register, 10, registerViewModel);
        config.addBinding(BR.callback, new RegisterActions());
        return config;
    }

    @Override
    public void initView() {
        super.initView();
        EditText editText = getBinding().etName;
        // setFilters replaces any filters already on the field; LengthFilter caps the name at 30
        // chars.
        InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(30)};
        editText.setFilters(filters);
        // The text direction changes only on right-to-left screens; otherwise the layout default
        // stays.
        if (ScreenUtils.isRtl()) {
            getBinding().etName.setTextDirection(4);
        }
    }

    @Override
    public void initViewModel() {
        LoginViewModel loginViewModel = getActivityViewModel(LoginViewModel.class);
        this.registerViewModel = getActivityViewModel(new RegisterViewModelFactory(loginViewModel), RegisterViewModel.class);
        
    }

    public final void observeNextButton() {
        // Tied to the view lifecycle, so it must be called after the view exists and stops when
        // the view is destroyed.
        registerViewModel.getValid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean it) {
                ImageView nextButton = getBinding().nextButton;

                if (it) {
                    nextButton.setImageResource(R.drawable.next_enable_icon);
                } else {
                    nextButton.setImageResource(R.drawable.next_disable_icon);
                }
            }
        });
        // An initial validate emits a first value, so the icon is correct before the user touches
        // any field.
        registerViewModel.validate(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowInsetsUtil.setLightStatusBar(requireActivity().getWindow(), true);
        observeNextButton();
        // Logged on every view creation, including when returning to this screen rebuilds the
        // view.
        StatManager.INSTANCE.logEvent("sign_up", new StatEntity("personal_data_show", null, null, null, null, null));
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
        // Clears cached view lookups after the base teardown so they do not outlive the destroyed
        // view.
        clearViewCache();
    }
}
