/*
 * Shows a web page under a title, both read from string resource ids in package-visible fields;
 * onCreate reads them only after construction, so a subclass constructor can set its own ids.
 */
package com.tordelix.myhealthamigo;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the about page shipped in the assets.
 */
public class AboutActivity extends ActivityMenu {

	int title = R.string.menu_about;
	int url = R.string.url_to_about;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviewactivity);
		setTitle(res.getString(title));
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.loadUrl(res.getString(url));
	}
}
