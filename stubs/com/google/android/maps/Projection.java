// Stand-in for the Google Maps v1 add-on, which no registry serves: turns map points into screen pixels.
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
	/**
	 * Lacks the add-on's fromPixels.
	 */
	Point toPixels(GeoPoint in, Point out);
}
