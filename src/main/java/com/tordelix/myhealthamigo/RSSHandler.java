/*
 * Collects feed data from SAX callbacks into one RSSFeed. Start tags reset the text buffer,
 * character events append to it, and end tags store the trimmed text. An item start tag opens a
 * new RSSItem, whose title and link are filled until its end tag. The finished feed is read with
 * getFeed after parsing.
 */
package com.tordelix.myhealthamigo;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds an RSSFeed from an RSS 2.0 document while it is parsed.
 */
public class RSSHandler extends DefaultHandler {

	private RSSFeed feed = new RSSFeed();
	// The item being read, or null while in the channel itself.
	private RSSItem item = null;
	// An element's text may arrive in several characters calls.
	private StringBuilder text = new StringBuilder();

	public RSSFeed getFeed() {
		return feed;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Cleared at every start tag, so a leaf element such as title ends with only its own text.
		text.setLength(0);
		if (name(localName, qName).equals("item"))
			item = new RSSItem();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = name(localName, qName);
		String value = text.toString().trim();
		// Outside items, the channel's own title and description come first; a later one, such
		// as the channel image's title, is not the channel's.
		if (item != null) {
			if (name.equals("title"))
				item.title = value;
			else if (name.equals("link"))
				item.link = value;
			else if (name.equals("item")) {
				// Added only at its end tag, so an item cut off by a parse error never reaches the
				// list.
				feed.getList().add(item);
				item = null;
			}
		} else if (name.equals("title") && feed.title.length() == 0)
			feed.title = value;
		else if (name.equals("description") && feed.description.length() == 0)
			feed.description = value;
	}

	// A parser that is not namespace aware leaves localName empty.
	private static String name(String localName, String qName) {
		return localName.length() > 0 ? localName : qName;
	}
}
