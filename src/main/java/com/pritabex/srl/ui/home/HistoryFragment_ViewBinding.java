/*
 * Looks up the history list, the card spinner, the start and end date fields, their layouts and
 * the loader in a HistoryFragment's root view and assigns them to the fragment. Tapping a date
 * field calls startDate$app_release or endDate$app_release. Those two views are kept in
 * view7f0a00d7 and view7f0a00d6 so that unbind can remove their listeners after it nulls every
 * field. Lookups run in order and throw on the first missing view, which leaves earlier fields
 * set. A second unbind throws.
 */
package com.pritabex.srl.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View view7f0a00d7;

  private View view7f0a00d6;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvChapterList = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvChapterList'", RecyclerView.class);
    target.spinnerCard = Utils.findRequiredViewAsType(source, R.id.spinner_card, "field 'spinnerCard'", Spinner.class);
    // One lookup serves both the field and the listener, and the description names both uses so
    // that an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.ev_startDay, "field 'mEvStartDay' and method 'startDate$app_release'");
    // castView throws at bind time if the view under ev_startDay is not a TextInputEditText,
    // rather than letting it fail later when it is used.
    target.mEvStartDay = Utils.castView(view, R.id.ev_startDay, "field 'mEvStartDay'", TextInputEditText.class);
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_endDay, "field 'mEvEndDay' and method 'endDate$app_release'");
    target.mEvEndDay = Utils.castView(view, R.id.ev_endDay, "field 'mEvEndDay'", TextInputEditText.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDate$app_release();
      }
    });
    target.mTilStartDay = Utils.findRequiredViewAsType(source, R.id.startTil, "field 'mTilStartDay'", TextInputLayout.class);
    target.mTilEndDay = Utils.findRequiredViewAsType(source, R.id.endTil, "field 'mTilEndDay'", TextInputLayout.class);
    target.mLoaderBody = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoaderBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapterList = null;
    target.spinnerCard = null;
    target.mEvStartDay = null;
    target.mEvEndDay = null;
    target.mTilStartDay = null;
    target.mTilEndDay = null;
    target.mLoaderBody = null;

    // Detaching here means a late tap can no longer call into the fragment after its fields have
    // been nulled above.
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
