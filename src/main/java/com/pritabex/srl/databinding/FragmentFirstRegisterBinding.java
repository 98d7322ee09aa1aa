/*
 * Wraps a fragment_first_register tree and resolves the register button and seven text inputs
 * once, in the constructor that both inflate and bind reach, so later reads cost no tree search.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.material.textfield.TextInputEditText;
import com.pritabex.srl.R;

/** Binding of layout fragment_first_register: its root and the views that the app uses. */
public final class FragmentFirstRegisterBinding {
  private final View root;
  public final Button btnRegister;
  public final TextInputEditText tiePhone;
  public final TextInputEditText tiCardCode;
  public final TextInputEditText tiMail;
  public final TextInputEditText tiName;
  public final TextInputEditText tiLastName;
  public final TextInputEditText tieIdnp;
  public final TextInputEditText tiPassword;

  private FragmentFirstRegisterBinding(View root) {
    this.root = root;
    // Each lookup searches the whole subtree under root; a missing id leaves the field null rather
    // than failing here.
    btnRegister = root.findViewById(R.id.btn_register);
    tiePhone = root.findViewById(R.id.tie_phone);
    tiCardCode = root.findViewById(R.id.ti_cardCode);
    tiMail = root.findViewById(R.id.ti_mail);
    tiName = root.findViewById(R.id.ti_name);
    tiLastName = root.findViewById(R.id.ti_last_name);
    tieIdnp = root.findViewById(R.id.tie_idnp);
    tiPassword = root.findViewById(R.id.ti_password);
  }

  public View getRoot() {
    return root;
  }

  public static FragmentFirstRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not attached to, so the root is added at most
    // once, below, when the flag is true.
    View root = inflater.inflate(R.layout.fragment_first_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFirstRegisterBinding bind(View root) {
    return new FragmentFirstRegisterBinding(root);
  }
}
