/*
 * Builds the main menu list from parallel arrays and starts the screen of the tapped row. Each row
 * becomes a map whose keys SimpleAdapter copies into the matching views of the row layout.
 */
package com.tordelix.myhealthamigo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main menu: one row for each of the tracker, the BMI calculator and the news reader.
 */
public class MainActivity extends ListActivityMenu {

	/**
	 * Index i of ICONS, TITLES, DETAILS and SCREENS describes the same row, so all four must keep
	 * the same length and order; the loop runs over SCREENS.length.
	 */
	private static final int[] ICONS = { R.drawable.ico_track, R.drawable.ico_bmi, R.drawable.ic_rss };
	private static final int[] TITLES = { R.string.my_tracker, R.string.bmi_calc, R.string.weight_loss };
	private static final int[] DETAILS = { R.string.my_tracker_msg, R.string.bmi_calc_msg, R.string.weight_loss_msg };
	private static final Class<?>[] SCREENS = { WeightTrackActivity.class, BMIActivity.class, AndroidRssReader.class };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the main menu offers the language sub-menu.
		boolLang = true;
		setContentView(R.layout.mainactivity);
		setTitle(res.getString(R.string.app_name));

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < SCREENS.length; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("img", ICONS[i]);
			row.put("title", res.getString(TITLES[i]));
			row.put("detail", res.getString(DETAILS[i]));
			rows.add(row);
		}
		// The key array and the view id array pair up by position: img goes to R.id.img, title to
		// R.id.title, detail to R.id.detail.
		setListAdapter(new SimpleAdapter(this, rows, R.layout.list,
				new String[] { "img", "title", "detail" },
				new int[] { R.id.img, R.id.title, R.id.detail }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The list position indexes SCREENS directly, so reordering rows means reordering every
		// array together.
		startActivity(new Intent(this, SCREENS[position]));
	}
}
