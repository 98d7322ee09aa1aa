/*
 * Wraps an activity_recovery tree and resolves its toolbar, two text inputs, recovery button and
 * back text once, so callers read fields instead of searching the tree again; inflate creates the
 * tree, bind wraps one already made.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritabex.srl.R;

/** Binding of layout activity_recovery: its root and the views that the app uses. */
public final class ActivityRecoveryBinding {
  private final View root;
  public final Toolbar toolbar;
  public final TextInputEditText tieIdnp;
  public final TextInputEditText tieUsername;
  public final Button btnRecoveryPassword;
  public final TextView tyBack;

  private ActivityRecoveryBinding(View root) {
    this.root = root;
    // A missing id leaves its field null; a view of another type throws ClassCastException here,
    // since the generic lookup is cast on assignment.
    toolbar = root.findViewById(R.id.toolbar);
    tieIdnp = root.findViewById(R.id.tie_idnp);
    tieUsername = root.findViewById(R.id.tie_username);
    btnRecoveryPassword = root.findViewById(R.id.btn_recovery_password);
    tyBack = root.findViewById(R.id.ty_back);
  }

  public View getRoot() {
    return root;
  }

  public static ActivityRecoveryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_recovery, null, false));
  }

  public static ActivityRecoveryBinding bind(View root) {
    return new ActivityRecoveryBinding(root);
  }
}
