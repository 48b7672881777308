// Stand-in for the Google Maps v1 add-on, which no registry serves: it draws no location and
// asks for none.
package com.google.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {
	public MyLocationOverlay(Context context, MapView mapView) {
	}

	/**
	 * Always true here, while the add-on can return false.
	 */
	public boolean enableMyLocation() {
		return true;
	}

	public void disableMyLocation() {
	}
}
