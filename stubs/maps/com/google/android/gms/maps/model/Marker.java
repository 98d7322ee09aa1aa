// Stand-in for Google Maps' Marker (see MapView): removing it takes it off its map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
  private final LatLng position;
  private final String title;
  private final List<Marker> map;
  private Object tag;

  public Marker(MarkerOptions options, List<Marker> map) {
    this.position = options.position;
    this.title = options.title;
    this.map = map;
  }

  public LatLng getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void remove() {
    map.remove(this);
  }

  /** The stand-in draws no info window. */
  public void showInfoWindow() {}
}
