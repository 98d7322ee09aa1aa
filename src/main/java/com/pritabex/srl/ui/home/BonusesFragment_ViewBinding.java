/*
 * Stores the bonuses list, the total text view and the progress view of a BonusesFragment on the
 * fragment, looked up under the given root view. No listeners are attached, so unbind only nulls
 * these fields, and calling it twice throws.
 */
package com.pritabex.srl.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritabex.srl.R;

public final class BonusesFragment_ViewBinding implements Unbinder {
  private BonusesFragment target;

  public BonusesFragment_ViewBinding(BonusesFragment target, View source) {
    this.target = target;

    target.rvChapterList = Utils.findRequiredViewAsType(source, R.id.rv_bonuses, "field 'rvChapterList'", RecyclerView.class);
    target.mTvBonuses = Utils.findRequiredViewAsType(source, R.id.total_bonuses, "field 'mTvBonuses'", TextView.class);
    // mLoader is fetched without a type check, so any view type under that id is accepted.
    target.mLoader = Utils.findRequiredView(source, R.id.llProgressBar, "field 'mLoader'");
  }

  @Override
  public void unbind() {
    BonusesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapterList = null;
    target.mTvBonuses = null;
    target.mLoader = null;
  }
}
