/*
 * Abstract binding that exposes a BottomNavigationBar and a ViewPager2 as public final fields,
 * both assigned once in the constructor after ViewDataBinding is initialised; it has no variables
 * or inflate helpers, so subclasses supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

@SuppressWarnings("unchecked")
public abstract class MainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationBar navigationBar;

  @NonNull
  public final ViewPager2 viewPager;

  public MainBinding(Object component, View view, final int localFieldCount,
      BottomNavigationBar navigationBar, ViewPager2 viewPager) {
    super(component, view, localFieldCount);
    this.navigationBar = navigationBar;
    this.viewPager = viewPager;
  }
}
