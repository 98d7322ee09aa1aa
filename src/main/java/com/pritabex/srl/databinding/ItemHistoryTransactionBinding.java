/*
 * Wraps one item_history_transaction row, resolving its nine text views once in the constructor,
 * so a reused row is filled by field access alone.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pritabex.srl.R;

/** Binding of layout item_history_transaction: its root and the views that the app uses. */
public final class ItemHistoryTransactionBinding {
  private final View root;
  public final TextView tvTransaction;
  public final TextView tvDate;
  public final TextView tvTime;
  public final TextView tvPlace;
  public final TextView tvType;
  public final TextView tvNumberCard;
  public final TextView tvNameCard;
  public final TextView tvLiters;
  public final TextView tvPriceLiters;

  private ItemHistoryTransactionBinding(View root) {
    this.root = root;
    // Each lookup searches the row's subtree; a missing id leaves that field null, and a
    // non-TextView under the id throws ClassCastException.
    tvTransaction = root.findViewById(R.id.tv_transaction);
    tvDate = root.findViewById(R.id.tv_date);
    tvTime = root.findViewById(R.id.tv_time);
    tvPlace = root.findViewById(R.id.tv_place);
    tvType = root.findViewById(R.id.tv_type);
    tvNumberCard = root.findViewById(R.id.tv_number_card);
    tvNameCard = root.findViewById(R.id.tv_name_card);
    tvLiters = root.findViewById(R.id.tv_liters);
    tvPriceLiters = root.findViewById(R.id.tv_price_liters);
  }

  public View getRoot() {
    return root;
  }

  public static ItemHistoryTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params; attached only when the flag is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHistoryTransactionBinding bind(View root) {
    return new ItemHistoryTransactionBinding(root);
  }
}
