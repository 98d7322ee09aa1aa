/*
 * Binds a HomeFragment's amount and balance texts, two loader views, the history list, the card
 * spinner, the date range inputs and the pay button from its root view. Three views get debounced
 * click handlers: the two date fields call startDate$app_release and endDate$app_release, and the
 * pay button calls onClickPayButton. The ids ev_startDay and ev_endDay match those in
 * HistoryFragment's binding, and they are held in fields with the same names. Unbind nulls all
 * twelve target fields and then detaches the three listeners. A second call throws.
 */
package com.pritabex.srl.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0a00d7;

  private View view7f0a00d6;

  private View view7f0a0070;

  /**
   * Each lookup throws at once on a missing or mistyped view, leaving earlier fields assigned and
   * no listeners on any later views.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTextViewBalance'", TextView.class);
    target.mTextViewCardBalance = Utils.findRequiredViewAsType(source, R.id.card_balance, "field 'mTextViewCardBalance'", TextView.class);
    // mLoader is an untyped View under llProgressBar, while mLoaderBody below is a LinearLayout
    // under a separate id, loader.
    target.mLoader = Utils.findRequiredView(source, R.id.llProgressBar, "field 'mLoader'");
    target.rvChapterList = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvChapterList'", RecyclerView.class);
    target.spinnerCard = Utils.findRequiredViewAsType(source, R.id.spinner_card, "field 'spinnerCard'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ev_startDay, "field 'mEvStartDay' and method 'startDate$app_release'");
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
    // A single lookup supplies both mBtnPay, cast to Button, and the view that gets the
    // onClickPayButton listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_, "field 'mBtnPay' and method 'onClickPayButton'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay_, "field 'mBtnPay'", Button.class);
    view7f0a0070 = view;
    // Debounced, so a double tap delivered before the reset runs makes only one onClickPayButton
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing this.target lets the method mark the binding
    // cleared and still null the fragment's fields.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmount = null;
    target.mTextViewBalance = null;
    target.mTextViewCardBalance = null;
    target.mLoader = null;
    target.rvChapterList = null;
    target.spinnerCard = null;
    target.mEvStartDay = null;
    target.mEvEndDay = null;
    target.mTilStartDay = null;
    target.mTilEndDay = null;
    target.mLoaderBody = null;
    target.mBtnPay = null;

    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
  }
}
