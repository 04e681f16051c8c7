/*
 * Binds a layout holding a DatePicker plus month and year texts, and carries one integer variable,
 * the day value. setDayValue is left to a concrete subclass, while getDayValue simply returns the
 * stored field. The pair only stays consistent if that implementation writes mDayValue.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public abstract class DatePickerBinding extends ViewDataBinding {
  public final DatePicker datePicker;

  public final TextView monthText;

  public final TextView yearText;

  /**
   * Java default 0 until something assigns it; nothing in this class writes it.
   */
  public int mDayValue;

  public DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, TextView monthText, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.monthText = monthText;
    this.yearText = yearText;
  }

  public abstract void setDayValue(int dayValue);

  /**
   * Reads the field directly, so it returns 0 before any value is set.
   */
  public int getDayValue() {
    return mDayValue;
  }

  public static DatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root) {
    return inflate(inflater, parent, root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root, Object component) {
    return (DatePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_datepicker, parent, root, component);
  }
}
