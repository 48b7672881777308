/*
 * Pairs a GeoPoint with a distance value. Coordinates in degrees are scaled by 1E6 and cast to
 * int, which truncates toward zero, because GeoPoint takes microdegrees: latitude 12.5 becomes
 * 12500000. The two-argument constructor sets the distance to zero.
 */
package com.tordelix.myhealthamigo;

import com.google.android.maps.GeoPoint;

public class cls_location_point 
{
	
	private GeoPoint point;
	private double distance;

	public cls_location_point(double Latitude, double Longitude , double Distance)
	{
		int lat = (int)(Latitude  * 1E6);
		int lng = (int)(Longitude * 1E6);
		point = new GeoPoint(lat,lng);
		distance = Distance;
	}
	public cls_location_point(double Latitude, double Longitude )
	{
		int lat = (int)(Latitude  * 1E6);
		int lng = (int)(Longitude * 1E6);
		point = new GeoPoint(lat,lng);
		distance = 0;
	}
	public void setDistance(double Distance)
	{
		distance = Distance;
	}
	public double getDistance()
	{
		return distance;
	}
	public void setPoint(double Latitude, double Longitude)
	{
		int lat = (int)(Latitude  * 1E6);
		int lng = (int)(Longitude * 1E6);
		point = new GeoPoint(lat,lng);
	}
	public GeoPoint getPoint()
	{
		return point;
	}
	

}
