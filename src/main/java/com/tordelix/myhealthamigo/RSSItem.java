/*
 * Fields are filled by RSSHandler; toString supplies the row text.
 */
package com.tordelix.myhealthamigo;

/**
 * One item of a feed: its title, shown in the list, and the link it opens.
 */
public class RSSItem {
	String title = "";
	String link = "";

	public String getLink() {
		return link;
	}

	@Override
	public String toString() {
		return title;
	}
}
