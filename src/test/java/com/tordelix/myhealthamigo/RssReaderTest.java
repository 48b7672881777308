/*
 * Tests the news reader against a local HTTP server that acts as the proxy for every address, so
 * no outside network is used. Each test sets the feed body, opens the reader, and waits for its
 * background load before checking the title views, the list rows and the tapped item. A malformed
 * feed and a missing network connection are covered as well.
 */
package com.tordelix.myhealthamigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RssReaderTest {

	private HttpServer proxy;
	/**
	 * feed is written by the test thread and read by the server's handler thread, and requested
	 * the other way round, hence volatile.
	 */
	private volatile String feed;
	private volatile String requested;

	/** Serves the feed for any address through a proxy on this machine. */
	@Before
	public void startProxy() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			// A request sent through a proxy carries the full address in its request line, so this
			// holds the feed address the reader asked for.
			requested = exchange.getRequestURI().toString();
			byte[] body = feed.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		proxy.start();
		// These system properties route plain HTTP connections in this JVM through the server;
		// they are cleared again after each test.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(proxy.getAddress().getPort()));
	}

	@After
	public void stopProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		proxy.stop(0);
	}

	/** Opens the reader and waits until its background load has been delivered. */
	static AndroidRssReader openReader() throws Exception {
		AndroidRssReader reader = Robolectric.buildActivity(AndroidRssReader.class).setup().get();
		CountDownLatch loaded = new CountDownLatch(1);
		// The serial executor runs tasks one at a time in order, so this countdown runs only after
		// any task queued before it, such as the reader's load, has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
		assertTrue(loaded.await(20, TimeUnit.SECONDS));
		// Idling the main looper then delivers the load's result to the activity.
		shadowOf(Looper.getMainLooper()).idle();
		return reader;
	}

	@Test
	public void listsTheFeedAndOpensATappedItem() throws Exception {
		// The image title Logo comes after the channel title and must not replace it, and the
		// first item's description does not appear anywhere.
		feed = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
				+ "<title>Weight News</title><link>http://news.example/</link>"
				+ "<description>Daily weight-loss stories</description>"
				+ "<image><title>Logo</title><url>http://news.example/logo.png</url></image>"
				+ "<item><title>Walk &amp; run more</title><link>http://news.example/1</link>"
				+ "<description>one</description></item>"
				+ "<item><title>Eat less sugar</title><link>http://news.example/2</link></item>"
				+ "</channel></rss>";
		AndroidRssReader reader = openReader();
		assertEquals(reader.getString(R.string.rss_url), requested);
		assertEquals("Weight News", ((TextView) reader.findViewById(R.id.feedtitle)).getText().toString());
		assertEquals("Daily weight-loss stories",
				((TextView) reader.findViewById(R.id.feeddescribtion)).getText().toString());

		ListView list = reader.getListView();
		assertEquals(2, list.getAdapter().getCount());
		// The entity &amp; in the feed arrives decoded in the row text.
		String[] titles = { "Walk & run more", "Eat less sugar" };
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], ((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.rowtext)).getText().toString());

		// Tapping the second row is expected to open its link with a view intent.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://news.example/2", intent.getDataString());
	}

	@Test
	public void malformedFeedLeavesTheListEmpty() throws Exception {
		// The item's title is never closed, so parsing fails after the channel title Broken was
		// read; neither that title nor any list is shown.
		feed = "<rss><channel><title>Broken</title><item><title>x</item>";
		AndroidRssReader reader = openReader();
		assertNull(reader.getListAdapter());
		assertEquals("", ((TextView) reader.findViewById(R.id.feedtitle)).getText().toString());
	}

	@Test
	public void offlineShowsAMessageAndReturnsToTheMainMenu() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the reader is expected to report offline as soon as it is
		// created.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AndroidRssReader reader = Robolectric.buildActivity(AndroidRssReader.class).setup().get();
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		// After two seconds the reader is expected to have started the main menu and finished
		// itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(MainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
		assertTrue(reader.isFinishing());
	}
}
