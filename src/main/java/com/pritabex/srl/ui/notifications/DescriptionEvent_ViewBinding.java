/*
 * Fills the view fields of a DescriptionEvent from an inflated layout and later clears them. The
 * constructor looks up the title, date, body and image views by id, and unbind drops every
 * reference, so a second unbind fails.
 */
package com.pritabex.srl.ui.notifications;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritabex.srl.R;

public final class DescriptionEvent_ViewBinding implements Unbinder {
  private DescriptionEvent target;

  public DescriptionEvent_ViewBinding(DescriptionEvent target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The body is bound as a WebView, not a TextView, so the target field must accept a WebView.
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'mTvBody'", WebView.class);
    target.mTvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'mTvImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DescriptionEvent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvBody = null;
    target.mTvImage = null;
  }
}
