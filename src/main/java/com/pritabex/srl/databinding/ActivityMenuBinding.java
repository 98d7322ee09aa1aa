/*
 * Wraps an inflated activity_menu tree, finding its toolbar and bottom navigation once in the
 * constructor, which both inflate and bind reach.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritabex.srl.R;

/** Binding of layout activity_menu: its root and the views that the app uses. */
public final class ActivityMenuBinding {
  private final View root;
  public final Toolbar toolbar;
  public final BottomNavigationView navView;

  private ActivityMenuBinding(View root) {
    this.root = root;
    toolbar = root.findViewById(R.id.toolbar);
    navView = root.findViewById(R.id.nav_view);
  }

  public View getRoot() {
    return root;
  }

  public static ActivityMenuBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root element's layout attributes are not turned into layout
    // params until the view is attached.
    return bind(inflater.inflate(R.layout.activity_menu, null, false));
  }

  public static ActivityMenuBinding bind(View root) {
    return new ActivityMenuBinding(root);
  }
}
