/*
 * Wraps a fragment_bonuses tree, finding the list, total text and nested progress-bar binding once
 * in the constructor that inflate and bind reach.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pritabex.srl.R;

/** Binding of layout fragment_bonuses: its root and the views that the app uses. */
public final class FragmentBonusesBinding {
  private final View root;
  public final RecyclerView rvBonuses;
  public final TextView totalBonuses;
  public final LayoutProgressBarWithTextBinding llProgressBar;

  private FragmentBonusesBinding(View root) {
    this.root = root;
    rvBonuses = root.findViewById(R.id.rv_bonuses);
    totalBonuses = root.findViewById(R.id.total_bonuses);
    // The progress bar's binding wraps the included view found by its id; if no such view exists
    // it wraps null.
    llProgressBar = LayoutProgressBarWithTextBinding.bind(root.findViewById(R.id.llProgressBar));
  }

  public View getRoot() {
    return root;
  }

  public static FragmentBonusesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonuses, parent, false);
    // A true flag needs a non-null parent; passing the parent above gives the root matching layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBonusesBinding bind(View root) {
    return new FragmentBonusesBinding(root);
  }
}
