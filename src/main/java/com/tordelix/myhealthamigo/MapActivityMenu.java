/*
 * Map screen base class that puts street and satellite choices in the options menu and switches
 * mapView between those modes. Subclasses must assign mapView before the menu is used.
 */
package com.tordelix.myhealthamigo;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;

public class MapActivityMenu extends MapActivity {
	Resources res; 
	public MapView mapView;
	boolean isArabic = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		res = getResources();
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.map_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.mapStreet:
			mapView.setSatellite(false);
			mapView.invalidate();
			return true;
		case R.id.mapSat:
			mapView.setSatellite(true);
			mapView.invalidate();
			return true;
		}
		// Items other than the two map modes are reported as unhandled, so other handlers can
		// process them.
		return false;
	}

}
