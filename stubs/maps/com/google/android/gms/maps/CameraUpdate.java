// Stand-in for Google Maps' CameraUpdate (see MapView): where the camera is to look.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
  /** The centre and zoom, or null where the update fits bounds. */
  public final LatLng target;
  public final float zoom;
  /** The bounds to fit, or null where the update names a centre. */
  public final LatLngBounds bounds;
  public final int padding;

  CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
    this.target = target;
    this.zoom = zoom;
    this.bounds = bounds;
    this.padding = padding;
  }
}
