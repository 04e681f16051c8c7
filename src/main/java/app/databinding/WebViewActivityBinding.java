/*
 * Abstract binding for the web view screen, exposing the progress view, toolbar and WebView. It
 * holds the two variables that ActivityWebviewBinding binds. mViewModel supplies the observable
 * title and url. mCallbacks receives the toolbar's navigation click.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.global.baselib.view.HorizontalProgressView;
import com.global.zawa.webview.WebViewActivity;

import app.jsbridge.PaymentViewModel2;

public abstract class WebViewActivityBinding extends ViewDataBinding {

  /**
   * Replaced through setViewModel in ActivityWebviewBinding, which also flags both fields for
   * rereading.
   */
  public PaymentViewModel2 mViewModel;

  public WebViewActivity.BackPressHandler mCallbacks;

  public final HorizontalProgressView progress;

  public final Toolbar toolbar;

  public final WebView webView;

  public WebViewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalProgressView progress, Toolbar toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
