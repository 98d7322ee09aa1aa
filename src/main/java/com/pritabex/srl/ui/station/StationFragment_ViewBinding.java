/*
 * Assigns a StationFragment's map view and its two spinners for services and fuels from its
 * layout, then clears all three in unbind, which throws if called a second time.
 */
package com.pritabex.srl.ui.station;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritabex.srl.R;
import com.google.android.gms.maps.MapView;

public final class StationFragment_ViewBinding implements Unbinder {
  private StationFragment target;

  public StationFragment_ViewBinding(StationFragment target, View source) {
    this.target = target;

    // This lookup only fetches the MapView; it does not call any of its lifecycle methods.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mSpinnerServices = Utils.findRequiredViewAsType(source, R.id.spinner_services, "field 'mSpinnerServices'", Spinner.class);
    target.mSpinnerFuels = Utils.findRequiredViewAsType(source, R.id.spinner_fuels, "field 'mSpinnerFuels'", Spinner.class);
  }

  @Override
  public void unbind() {
    StationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mSpinnerServices = null;
    target.mSpinnerFuels = null;
  }
}
