package com.pritabex.srl.databinding;

import android.view.View;
import android.widget.TextView;
import com.pritabex.srl.R;

/** Binding of layout view_profil: its root and the views that the app uses. */
public final class ViewProfilBinding {
  private final View root;
  public final TextView tvNameUser;
  public final TextView tvContact;

  private ViewProfilBinding(View root) {
    this.root = root;
    tvNameUser = root.findViewById(R.id.tv_name_user);
    tvContact = root.findViewById(R.id.tv_contact);
  }

  public View getRoot() {
    return root;
  }

  public static ViewProfilBinding bind(View root) {
    return new ViewProfilBinding(root);
  }
}
