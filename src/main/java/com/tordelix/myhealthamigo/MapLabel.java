/*
 * Marks one fixed place on the map with a red dot and its name, turning the place into pixels
 * again on every draw. Taps anywhere on the map are consumed by this overlay.
 */
package com.tordelix.myhealthamigo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

/**
 * Map overlay that draws a red dot and text label at one fixed point.
 */
public class MapLabel extends Overlay {

	private GeoPoint sight = null;
	private String name = null;
	private Context mapviewer = null;

	private String details = null;

	public MapLabel(GeoPoint thePlace, String desc, String details) {
		sight = thePlace;
		name = desc;
		this.details = details;
	}

	@Override
	public void draw(Canvas canvas, MapView map, boolean shadow) {
		Projection projection = map.getProjection();
		Point mypt = new Point();
		// The point is reprojected on every draw, so the label follows pans and zooms.
		projection.toPixels(sight, mypt);

		Paint pt = new Paint();
		pt.setTextSize(25);
		// Alpha 250 of 255 gives a nearly opaque red, used for both the dot and the text.
		pt.setARGB(250, 255, 0, 0);
		pt.setAntiAlias(true);
		pt.setFakeBoldText(true);
		// The dot is a circle of radius 5 around the point. For a point at (100, 50) the oval
		// spans (95, 45) to (105, 55), and the name starts at (105, 50).
		int rad = 5;
		RectF oval = new RectF(mypt.x - rad, mypt.y - rad, mypt.x + rad, mypt.y
				+ rad);
		canvas.drawOval(oval, pt);
		// The text starts at the dot's right edge, with its baseline at the dot's center.
		canvas.drawText(name, mypt.x + rad, mypt.y, pt);
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		// Reports every tap as handled, wherever it lands.
		return true;
	}
}
