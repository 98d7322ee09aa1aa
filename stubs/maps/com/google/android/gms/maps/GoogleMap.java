// Stand-in for Google Maps' GoogleMap (see MapView): it keeps the markers on it and the last
// camera move, so what the app shows on the map can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
  private final List<Marker> markers = new ArrayList<>();
  private CameraUpdate camera;
  private boolean myLocationEnabled;

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options, markers);
    markers.add(marker);
    return marker;
  }

  /** The markers on the map now; a removed marker leaves this list. */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  public void moveCamera(CameraUpdate update) {
    camera = update;
  }

  public CameraUpdate getCamera() {
    return camera;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  /** The stand-in draws no info window, so there is nothing to click. */
  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {}
}
