/*
 * Filled by RSSHandler, which sets the package-visible fields and adds items to the list returned
 * by getList.
 */
package com.tordelix.myhealthamigo;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed's channel title and description and its items, in document order.
 */
public class RSSFeed {
	/**
	 * The handler writes each of these only while it is still empty.
	 */
	String title = "";
	String description = "";
	private List<RSSItem> list = new ArrayList<RSSItem>();

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public List<RSSItem> getList() {
		return list;
	}

	public RSSItem getItem(int position) {
		return list.get(position);
	}
}
