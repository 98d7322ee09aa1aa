/*
 * Connects a ProfilFragment to its layout. The constructor assigns five text views and attaches
 * click handlers to the exit and save-password buttons, which forward to the fragment. The two
 * button views are kept in fields because unbind must reach them again to detach their listeners
 * after clearing the fragment's text fields.
 */
package com.pritabex.srl.ui.profil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfilFragment_ViewBinding implements Unbinder {
  private ProfilFragment target;

  /**
   * Held only so unbind can remove this button's listener; the fragment gets no field for it.
   */
  private View btnExit;

  private View btnSavePassword;

  public ProfilFragment_ViewBinding(final ProfilFragment target, View source) {
    this.target = target;

    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'mTvUser'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvOldPasword = Utils.findRequiredViewAsType(source, R.id.tv_old_password, "field 'mTvOldPasword'", TextInputEditText.class);
    target.mTvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'mTvNewPassword'", TextInputEditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'mTvConfirm'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'btnExit$app_release'");
    btnExit = view;
    // The debouncing listener drops a click that lands before an earlier click's handling has
    // re-enabled clicks, so a fast double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExit$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_password, "method 'btnPassword$app_release'");
    btnSavePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPassword$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUser = null;
    target.mTvContact = null;
    target.mTvOldPasword = null;
    target.mTvNewPassword = null;
    target.mTvConfirm = null;

    // Detaching the listeners stops a later tap from calling into a fragment whose views have
    // already been cleared.
    btnExit.setOnClickListener(null);
    btnExit = null;
    btnSavePassword.setOnClickListener(null);
    btnSavePassword = null;
  }
}
