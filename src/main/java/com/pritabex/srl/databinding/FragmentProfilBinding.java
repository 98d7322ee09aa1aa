/*
 * Wraps a fragment_profil tree, resolving the exit and save-password buttons and two password
 * inputs, and builds a nested profile binding on an inner view; inflate and bind both end in the
 * constructor.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.material.textfield.TextInputEditText;
import com.pritabex.srl.R;

/** Binding of layout fragment_profil: its root and the views that the app uses. */
public final class FragmentProfilBinding {
  private final View root;
  public final Button btnExit;
  public final Button btnSavePassword;
  public final TextInputEditText tvNewPassword;
  public final TextInputEditText tvOldPassword;
  public final ViewProfilBinding viewProfil;

  private FragmentProfilBinding(View root) {
    this.root = root;
    btnExit = root.findViewById(R.id.btn_exit);
    btnSavePassword = root.findViewById(R.id.btn_save_password);
    tvNewPassword = root.findViewById(R.id.tv_new_password);
    tvOldPassword = root.findViewById(R.id.tv_old_password);
    // The nested binding searches under the view with id view_profil; if it is missing, that
    // constructor throws NullPointerException.
    viewProfil = ViewProfilBinding.bind(root.findViewById(R.id.view_profil));
  }

  public View getRoot() {
    return root;
  }

  public static FragmentProfilBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profil, parent, false);
    // Added after inflation, so layout params come from the parent either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfilBinding bind(View root) {
    return new FragmentProfilBinding(root);
  }
}
