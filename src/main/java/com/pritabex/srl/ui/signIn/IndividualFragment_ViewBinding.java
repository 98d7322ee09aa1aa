/*
 * Binds an IndividualFragment's sign-in screen. The username and password inputs go into the
 * fragment, and the sign-in button and the password-recovery view each forward clicks to one
 * fragment method. Both clickable views are kept here so unbind can detach their listeners.
 */
package com.pritabex.srl.ui.signIn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class IndividualFragment_ViewBinding implements Unbinder {
  private IndividualFragment target;

  private View btnSignIn;

  private View recoveryPass;

  public IndividualFragment_ViewBinding(final IndividualFragment target, View source) {
    this.target = target;

    target.mTieUserName = Utils.findRequiredViewAsType(source, R.id.tie_username, "field 'mTieUserName'", TextInputEditText.class);
    target.mTiePassword = Utils.findRequiredViewAsType(source, R.id.tie_password, "field 'mTiePassword'", TextInputEditText.class);
    // The one local view is reused for each clickable lookup, and each result is copied to its own
    // field before the local is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'sendLogIn$app_release'");
    btnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLogIn$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.recovery_pass, "method 'sendRecovery$app_release'");
    recoveryPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRecovery$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    IndividualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTieUserName = null;
    target.mTiePassword = null;

    // Listeners are removed before the view references are dropped, so after unbind neither view
    // can call into the fragment.
    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
    recoveryPass.setOnClickListener(null);
    recoveryPass = null;
  }
}
