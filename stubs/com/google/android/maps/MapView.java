// Stand-in for the Google Maps v1 add-on, which no registry serves. It draws no map tiles: it keeps
// its overlays, zoom, centre and satellite flag, draws the overlays, and projects points in Web
// Mercator around the centre.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps never reach the overlays' onTap here.
 */
public class MapView extends View {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private boolean satellite;
	int zoom = 1;
	GeoPoint center = new GeoPoint(0, 0);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing here, while the add-on shows zoom buttons.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public void setSatellite(boolean on) {
		satellite = on;
	}

	public boolean isSatellite() {
		return satellite;
	}

	public Projection getProjection() {
		return new Projection() {
			public Point toPixels(GeoPoint in, Point out) {
				if (out == null)
					out = new Point();
				// The whole world is 256 pixels wide at zoom 0 and doubles with each level.
				double world = 256.0 * (1 << zoom);
				out.x = (int) Math.round((x(in) - x(center)) * world) + getWidth() / 2;
				out.y = (int) Math.round((y(in) - y(center)) * world) + getHeight() / 2;
				return out;
			}
		};
	}

	private static double x(GeoPoint p) {
		return (p.getLongitudeE6() / 1E6 + 180) / 360;
	}

	private static double y(GeoPoint p) {
		double sin = Math.sin(Math.toRadians(p.getLatitudeE6() / 1E6));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Draws one pass with shadow false, while the add-on first draws every overlay with shadow
		// true.
		for (Overlay overlay : overlays)
			overlay.draw(canvas, this, false);
	}
}
