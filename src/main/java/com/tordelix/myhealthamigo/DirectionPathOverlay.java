/*
 * Draws a straight line between two fixed map points as a map overlay. Each instance draws only
 * its own line, so a path of several segments takes one overlay for each pair of points.
 */
package com.tordelix.myhealthamigo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

/**
 * Map overlay that draws one segment of the tracked path.
 */
public class DirectionPathOverlay extends Overlay {

	private GeoPoint from;
	private GeoPoint to;

	public DirectionPathOverlay(GeoPoint from, GeoPoint to) {
		this.from = from;
		this.to = to;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Reprojected on every draw, so the path follows pans and zooms.
		Projection projection = mapView.getProjection();
		Point p1 = projection.toPixels(from, new Point());
		Point p2 = projection.toPixels(to, new Point());

		// The stroke is blue, anti-aliased and 5 pixels wide, and the Paint is rebuilt on every
		// draw call.
		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		paint.setStrokeWidth(5);
		paint.setAntiAlias(true);
		canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
	}
}
