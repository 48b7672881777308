/*
 * Reuses the about screen, swapping in the help title and page.
 */
package com.tordelix.myhealthamigo;

/**
 * Shows the help page shipped in the assets.
 */
public class HelpActivity extends AboutActivity {

	public HelpActivity() {
		title = R.string.menu_help;
		url = R.string.url_to_help;
	}
}
