/*
 * Wraps a fragment_individual tree, resolving the sign-in button, recovery text and username and
 * password inputs once in the constructor that inflate and bind both reach.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.pritabex.srl.R;

/** Binding of layout fragment_individual: its root and the views that the app uses. */
public final class FragmentIndividualBinding {
  private final View root;
  public final Button btnSignIn;
  public final TextView recoveryPass;
  public final TextInputEditText tieUsername;
  public final TextInputEditText tiePassword;

  private FragmentIndividualBinding(View root) {
    this.root = root;
    btnSignIn = root.findViewById(R.id.btn_sign_in);
    recoveryPass = root.findViewById(R.id.recovery_pass);
    // The same id names a field in the recovery binding too; each binding searches only its own
    // root, so they do not clash.
    tieUsername = root.findViewById(R.id.tie_username);
    tiePassword = root.findViewById(R.id.tie_password);
  }

  public View getRoot() {
    return root;
  }

  public static FragmentIndividualBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_individual, parent, false);
    // Attaching needs a non-null parent; with a false flag the caller adds the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIndividualBinding bind(View root) {
    return new FragmentIndividualBinding(root);
  }
}
