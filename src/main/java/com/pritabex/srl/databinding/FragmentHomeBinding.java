/*
 * Wraps a fragment_home tree: three balance texts are found directly, while the history and
 * progress-bar parts get their own bindings built on nested views.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pritabex.srl.R;

/** Binding of layout fragment_home: its root and the views that the app uses. */
public final class FragmentHomeBinding {
  private final View root;
  public final TextView tvAmount;
  public final TextView tvBalance;
  public final TextView cardBalance;
  public final FragmentHistoryBinding body;
  public final LayoutProgressBarWithTextBinding llProgressBar;

  private FragmentHomeBinding(View root) {
    this.root = root;
    tvAmount = root.findViewById(R.id.tv_amount);
    tvBalance = root.findViewById(R.id.tv_balance);
    cardBalance = root.findViewById(R.id.card_balance);
    // The history binding searches only under the view with id body, so that view must exist, or
    // its constructor throws NullPointerException.
    body = FragmentHistoryBinding.bind(root.findViewById(R.id.body));
    llProgressBar = LayoutProgressBarWithTextBinding.bind(root.findViewById(R.id.llProgressBar));
  }

  public View getRoot() {
    return root;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding happens before bind, so a lookup failure in the constructor leaves the root already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View root) {
    return new FragmentHomeBinding(root);
  }
}
