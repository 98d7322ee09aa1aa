/*
 * Assigns a PayFragment's web view to mWebView from the given root view and nulls it on unbind.
 * Unbinding twice throws.
 */
package com.pritabex.srl.ui.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    // The view id is a numeric literal rather than an R.id name, and a view missing under it
    // throws when the fragment is bound.
    target.mWebView = Utils.findRequiredViewAsType(source, 2131362395, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
