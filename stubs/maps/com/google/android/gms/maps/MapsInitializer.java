// Stand-in for Google Maps' MapsInitializer (see MapView): there is nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
  private MapsInitializer() {}

  public static int initialize(Context context) {
    return 0;
  }
}
