/*
 * Wires a RecoveryActivity by storing two text input fields on it and giving two views click
 * listeners that call sendRecovery$app_release and btnBack$app_release. The clicked views are kept
 * in view7f0a0071 and view7f0a024a so unbind can detach their listeners after nulling the fields.
 * Unbind clears the target first, so a second call throws.
 */
package com.pritabex.srl.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class RecoveryActivity_ViewBinding implements Unbinder {
  private RecoveryActivity target;

  private View view7f0a0071;

  private View view7f0a024a;

  public RecoveryActivity_ViewBinding(RecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecoveryActivity_ViewBinding(final RecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.mTieIdnp = Utils.findRequiredViewAsType(source, R.id.tie_idnp, "field 'mTieIdnp'", TextInputEditText.class);
    target.mTieUserName = Utils.findRequiredViewAsType(source, R.id.tie_username, "field 'mTieUserName'", TextInputEditText.class);
    // The view is kept as a plain View without a cast because only its click is used; if it is
    // missing, the lookup throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_recovery_password, "method 'sendRecovery$app_release'");
    view7f0a0071 = view;
    // The debouncing listener ignores a repeat tap that arrives before its reset runs, so a quick
    // double tap sends one recovery call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRecovery$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.ty_back, "method 'btnBack$app_release'");
    view7f0a024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    RecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTieIdnp = null;
    target.mTieUserName = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // target through them after unbinding.
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
    view7f0a024a.setOnClickListener(null);
    view7f0a024a = null;
  }
}
