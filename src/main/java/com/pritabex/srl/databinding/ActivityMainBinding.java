package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.pritabex.srl.R;

/** Binding of layout activity_main: its root and the views that the app uses. */
public final class ActivityMainBinding {
  private final View root;

  private ActivityMainBinding(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View root) {
    return new ActivityMainBinding(root);
  }
}
