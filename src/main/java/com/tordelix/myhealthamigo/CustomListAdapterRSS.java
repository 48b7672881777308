/*
 * Relies wholly on ArrayAdapter: each row is inflated from the given layout, and the item's
 * toString is written into the view with that id.
 */
package com.tordelix.myhealthamigo;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each feed item's title in the layout's rowtext.
 */
public class CustomListAdapterRSS extends ArrayAdapter<RSSItem> {

	public CustomListAdapterRSS(Context context, int layout, List<RSSItem> items) {
		super(context, layout, R.id.rowtext, items);
	}
}
