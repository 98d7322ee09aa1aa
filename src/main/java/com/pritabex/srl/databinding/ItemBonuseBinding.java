/*
 * Wraps one item_bonuse row, resolving its amount and date texts once, so each reuse of the row
 * skips the tree search.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pritabex.srl.R;

/** Binding of layout item_bonuse: its root and the views that the app uses. */
public final class ItemBonuseBinding {
  private final View root;
  public final TextView tvAmountBonus;
  public final TextView tvDateBonus;

  private ItemBonuseBinding(View root) {
    this.root = root;
    tvAmountBonus = root.findViewById(R.id.tv_amount_bonus);
    tvDateBonus = root.findViewById(R.id.tv_date_bonus);
  }

  public View getRoot() {
    return root;
  }

  public static ItemBonuseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless the flag is true, when the root is added to
    // it.
    View root = inflater.inflate(R.layout.item_bonuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBonuseBinding bind(View root) {
    return new ItemBonuseBinding(root);
  }
}
