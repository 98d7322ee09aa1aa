/*
 * Wraps a fragment_history tree, resolving its pay button, date inputs and their layouts, card
 * spinner, loader and history list once in the constructor. Besides inflate, FragmentHomeBinding
 * reaches it through bind with a nested view, so the same fields serve the history part of the
 * home screen.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritabex.srl.R;

/** Binding of layout fragment_history: its root and the views that the app uses. */
public final class FragmentHistoryBinding {
  private final View root;
  public final Button btnPay;
  public final TextInputEditText evStartDay;
  public final TextInputEditText evEndDay;
  public final TextInputLayout startTil;
  public final TextInputLayout endTil;
  public final Spinner spinnerCard;
  public final LinearLayout loader;
  public final RecyclerView rvHistory;

  private FragmentHistoryBinding(View root) {
    // All lookups below search under the view passed to bind, which for the home screen is its
    // nested body view, not a fragment_history root.
    this.root = root;
    btnPay = root.findViewById(R.id.btn_pay_);
    evStartDay = root.findViewById(R.id.ev_startDay);
    evEndDay = root.findViewById(R.id.ev_endDay);
    startTil = root.findViewById(R.id.startTil);
    endTil = root.findViewById(R.id.endTil);
    spinnerCard = root.findViewById(R.id.spinner_card);
    loader = root.findViewById(R.id.loader);
    rvHistory = root.findViewById(R.id.rv_history);
  }

  public View getRoot() {
    return root;
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Calls findViewById on the given view at once, so a null view throws NullPointerException.
   */
  public static FragmentHistoryBinding bind(View root) {
    return new FragmentHistoryBinding(root);
  }
}
