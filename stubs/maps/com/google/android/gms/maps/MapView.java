// Stand-in for Google Maps' MapView (Google Play services cannot be had here): a plain view that
// hands its GoogleMap to getMapAsync's callback. It draws no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final GoogleMap map = new GoogleMap();

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD5));
  }

  /** The map is handed over once the view's message queue runs, as the real one does later. */
  public void getMapAsync(OnMapReadyCallback callback) {
    post(() -> callback.onMapReady(map));
  }

  public void onCreate(Bundle savedInstanceState) {}

  public void onResume() {}

  public void onPause() {}

  public void onDestroy() {}

  public void onLowMemory() {}
}
