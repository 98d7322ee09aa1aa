// Stand-in for Google Maps' Marker (see MapView): removing it takes it off its map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
  private final LatLng position;
  private final String title;
  private final BitmapDescriptor icon;
  private final List<Marker> map;
  private Object tag;
  private boolean infoWindowShown;

  public Marker(MarkerOptions options, List<Marker> map) {
    this.position = options.position;
    this.title = options.title;
    this.icon = options.icon;
    this.map = map;
  }

  public LatLng getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public BitmapDescriptor getIcon() {
    return icon;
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

  public void showInfoWindow() {
    infoWindowShown = true;
  }

  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }
}
