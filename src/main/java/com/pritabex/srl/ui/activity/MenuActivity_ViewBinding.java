/*
 * Binds the bottom navigation view of a MenuActivity into its navView field and clears it on
 * unbind. Unbind may run only once: it marks the binding cleared first, so a second call throws.
 */
package com.pritabex.srl.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  public MenuActivity_ViewBinding(MenuActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set when it is built.
    this(target, target.getWindow().getDecorView());
  }

  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
  }
}
