/*
 * Holds the registration form as LiveData. The nickname is prefilled from the login view model's
 * user info, gender starts at 1, and birthday, age and calendar come from a fixed default birth
 * date computed in the constructor. nameWatcher copies each text edit into nickname and
 * revalidates without toasts. validate checks name, then age, then gender, stops at the first
 * failure and publishes the outcome to valid.
 */
package app.login.register;

import android.text.Editable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.user.login.LoginViewModel;
import com.kisskiss.tagged.R;

import app.core.AppContextHolder;
import app.core.ToastUtils;
import app.ui.TextWatcherAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterViewModel extends ViewModel {
    public Calendar calendar;
    public final MutableLiveData<String> nickname;
    public final MutableLiveData<Integer> age;
    public final MutableLiveData<Integer> gender;
    public final MutableLiveData<String> birthday;
    public final TextWatcherAdapter nameWatcher;
    public final MutableLiveData<Boolean> valid;
    /**
     * Formats birthdays as year-month-day in the device's default locale.
     */
    public final SimpleDateFormat dateFormat;

    public final MutableLiveData<String> getNickname() {
        return this.nickname;
    }

    public final MutableLiveData<Integer> getAge() {
        return this.age;
    }

    public final MutableLiveData<Integer> getGender() {
        return this.gender;
    }

    public final MutableLiveData<String> getBirthday() {
        return this.birthday;
    }

    public final TextWatcherAdapter getNameWatcher() {
        return this.nameWatcher;
    }

    public final MutableLiveData<Boolean> getValid() {
        return this.valid;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one toast appears, and
     * only when show is true.
     */
    public final boolean validate(boolean show) {
        CharSequence name = this.nickname.getValue();
        boolean result;
        if (name == null || name.length() == 0) {
            result = false;
            if (show) {
                ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.register_name_invalid);
            }
        } else {
            Integer currentAge = this.age.getValue();
            // A null age or any age under 18 fails.
            if (currentAge == null || currentAge < 18) {
                result = false;
                if (show) {
                    ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.register_age_invalid);
                }
            } else {
                Integer currentGender = this.gender.getValue();
                // A null gender or 0 fails; the default of 1 passes.
                if (currentGender != null && currentGender != 0) {
                    result = true;
                } else {
                    result = false;
                    if (show) {
                        ToastUtils.show(AppContextHolder.INSTANCE.getContext(), R.string.register_gender_invalid);
                    }
                }
            }
        }

        // valid is updated on every call, even with show false; LiveData.setValue must run on the
        // main thread, so validate must be called there.
        this.valid.setValue(result);
        return result;
    }

    /**
     * Reads Calendar field 1 (YEAR), 2 (MONTH, zero-based) and 5 (DAY_OF_MONTH), so birthMonth
     * must be zero-based too. Example: born in month 5 on day 10, checked twenty years later in
     * month 2, gives 20, then 19 because that month comes first.
     */
    public final int calculateAge(int birthYear, int birthMonth, int birthDay) {
        Calendar curr = Calendar.getInstance();
        int age = curr.get(1) - birthYear;
        // A birth year equal to or after the current year returns 0.
        if (age <= 0) {
            return 0;
        } else {
            // Birthday not reached yet this year
            if (curr.get(2) < birthMonth || (curr.get(2) == birthMonth && curr.get(5) < birthDay)) {
                --age;
            }

            return age;
        }
    }

    public final String getGenderText() {
        Integer currentGender = this.gender.getValue();
        // Any value other than 1, including null, gives the female text.
        if (currentGender == null || currentGender != 1) {
            String text = AppContextHolder.INSTANCE.getContext().getString(R.string.female);
            Intrinsics.checkNotNullExpressionValue(text, "ContextUtils.getApplicat…etString(R.string.female)");
            return text;
        } else {
            String text = AppContextHolder.INSTANCE.getContext().getString(R.string.male);
            Intrinsics.checkNotNullExpressionValue(text, "ContextUtils.getApplicat….getString(R.string.male)");
            return text;
        }
    }

    public RegisterViewModel(LoginViewModel loginViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        Locale locale = Locale.getDefault();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        UserInfo info = (UserInfo) loginViewModel.getUserInfoLiveData().getValue();
        String name;
        // Falls back to an empty nickname when there is no user info or it has no nickname.
        if (info == null || (name = info.getNickname()) == null) {
            name = "";
        }
        this.nickname = new MutableLiveData<>(name);
        this.age = new MutableLiveData<>(0);
        // The default of 1 shows as the male text in getGenderText and passes validate's gender
        // check.
        this.gender = new MutableLiveData<>(1);
        this.birthday = new MutableLiveData<>("");
        // Has no value until validate runs for the first time.
        this.valid = new MutableLiveData<>();
        this.nameWatcher = new TextWatcherAdapter() {
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    RegisterViewModel.this.getNickname().setValue(s.toString());
                    // Passes false so typing refreshes valid without showing toasts.
                    RegisterViewModel.this.validate(false);
                }

            }
        };
        Calendar defaultBirthday = Calendar.getInstance();
        // set changes only the year, month and day of the current time; month index 0 is January.
        defaultBirthday.set(2003, 0, 1);
        long timeInMillis = defaultBirthday.getTimeInMillis();
        this.birthday.setValue(this.dateFormat.format(new Date(timeInMillis)));
        // birthday and age are derived from the same default date, and the age also depends on the
        // current date.
        this.age.setValue(calculateAge(defaultBirthday.get(1), defaultBirthday.get(2), defaultBirthday.get(5)));
        Intrinsics.checkNotNullExpressionValue(defaultBirthday, "Calendar.getInstance().a…]\n            )\n        }");
        // getCalendar returns this default-birthday instance; nothing else in this class changes
        // it.
        this.calendar = defaultBirthday;
    }
}
