/*
 * Binds a LegalEntityFragment's sign-in form, which adds an IDNP input to the username and
 * password ones and also binds the TextInputLayout that wraps each input. The sign-in and recovery
 * views forward clicks to the fragment. Their views are stored so unbind can take the listeners
 * off after clearing all six field references.
 */
package com.pritabex.srl.ui.signIn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LegalEntityFragment_ViewBinding implements Unbinder {
  private LegalEntityFragment target;

  private View btnSignIn;

  private View recoveryPass;

  public LegalEntityFragment_ViewBinding(final LegalEntityFragment target, View source) {
    this.target = target;

    target.mTieIdnp = Utils.findRequiredViewAsType(source, R.id.tie_idnp, "field 'mTieIdnp'", TextInputEditText.class);
    target.mTieUserName = Utils.findRequiredViewAsType(source, R.id.tie_username, "field 'mTieUserName'", TextInputEditText.class);
    target.mTiePassword = Utils.findRequiredViewAsType(source, R.id.tie_password, "field 'mTiePassword'", TextInputEditText.class);
    // The layouts are bound alongside their edit texts, so the fragment gets both the text field
    // and its wrapper for each of the three inputs.
    target.mTilIdnp = Utils.findRequiredViewAsType(source, R.id.til_idnp, "field 'mTilIdnp'", TextInputLayout.class);
    target.mTilUserName = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'mTilUserName'", TextInputLayout.class);
    target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mTilPassword'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'sendLogIn$app_release'");
    btnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment through the captured final target, so clicks would still reach it
        // after unbind clears this.target; that is why unbind also removes the listener.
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
    LegalEntityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTieIdnp = null;
    target.mTieUserName = null;
    target.mTiePassword = null;
    target.mTilIdnp = null;
    target.mTilUserName = null;
    target.mTilPassword = null;

    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
    recoveryPass.setOnClickListener(null);
    recoveryPass = null;
  }
}
