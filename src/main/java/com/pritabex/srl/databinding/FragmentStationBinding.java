/*
 * Wraps a fragment_station tree, resolving the map view and two spinners once in the constructor
 * reached by inflate and bind.
 */
package com.pritabex.srl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import com.google.android.gms.maps.MapView;
import com.pritabex.srl.R;

/** Binding of layout fragment_station: its root and the views that the app uses. */
public final class FragmentStationBinding {
  private final View root;
  public final MapView mapView;
  public final Spinner spinnerFuels;
  public final Spinner spinnerServices;

  private FragmentStationBinding(View root) {
    this.root = root;
    // Only the view is found here; a MapView still needs its host to forward lifecycle calls
    // before it shows a map.
    mapView = root.findViewById(R.id.mapView);
    spinnerFuels = root.findViewById(R.id.spinner_fuels);
    spinnerServices = root.findViewById(R.id.spinner_services);
  }

  public View getRoot() {
    return root;
  }

  public static FragmentStationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_station, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStationBinding bind(View root) {
    return new FragmentStationBinding(root);
  }
}
