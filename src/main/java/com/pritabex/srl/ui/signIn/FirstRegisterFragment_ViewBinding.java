/*
 * Wires up a FirstRegisterFragment's registration form. Seven text inputs are assigned to the
 * fragment, and the register button forwards its clicks to the fragment's sendregister$app_release
 * method. The fragment can read its inputs only after the constructor finishes, and unbind,
 * callable once, clears the inputs and then the button listener.
 */
package com.pritabex.srl.ui.signIn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FirstRegisterFragment_ViewBinding implements Unbinder {
  private FirstRegisterFragment target;

  private View btnRegister;

  public FirstRegisterFragment_ViewBinding(final FirstRegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view is not a
    // TextInputEditText, so the layout must contain all seven inputs.
    target.mTieCodeCard = Utils.findRequiredViewAsType(source, R.id.ti_cardCode, "field 'mTieCodeCard'", TextInputEditText.class);
    target.mTieMail = Utils.findRequiredViewAsType(source, R.id.ti_mail, "field 'mTieMail'", TextInputEditText.class);
    target.mTieName = Utils.findRequiredViewAsType(source, R.id.ti_name, "field 'mTieName'", TextInputEditText.class);
    target.mTieLastName = Utils.findRequiredViewAsType(source, R.id.ti_last_name, "field 'mTieLastName'", TextInputEditText.class);
    target.mTieIDNP = Utils.findRequiredViewAsType(source, R.id.tie_idnp, "field 'mTieIDNP'", TextInputEditText.class);
    target.mTiePassword = Utils.findRequiredViewAsType(source, R.id.ti_password, "field 'mTiePassword'", TextInputEditText.class);
    target.mTiePhone = Utils.findRequiredViewAsType(source, R.id.tie_phone, "field 'mTiePhone'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'sendregister$app_release'");
    btnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendregister$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    FirstRegisterFragment target = this.target;
    // Clearing this.target before touching the fields makes a repeated unbind throw here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTieCodeCard = null;
    target.mTieMail = null;
    target.mTieName = null;
    target.mTieLastName = null;
    target.mTieIDNP = null;
    target.mTiePassword = null;
    target.mTiePhone = null;

    btnRegister.setOnClickListener(null);
    btnRegister = null;
  }
}
