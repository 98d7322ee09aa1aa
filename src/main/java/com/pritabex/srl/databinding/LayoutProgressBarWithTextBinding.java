package com.pritabex.srl.databinding;

import android.view.View;

/** Binding of layout layout_progress_bar_with_text: its root and the views that the app uses. */
public final class LayoutProgressBarWithTextBinding {
  private final View root;

  private LayoutProgressBarWithTextBinding(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  public static LayoutProgressBarWithTextBinding bind(View root) {
    return new LayoutProgressBarWithTextBinding(root);
  }
}
