/*
 * Tests the launch path and the main menu. The splash hands over to the menu after five seconds,
 * each row opens its screen, About and Help load their asset pages, and the language items store
 * the choice and restart from the splash. Helpers build activities from the intents that the code
 * starts, as the system would, so each step runs on the screen it leads to.
 */
package com.tordelix.myhealthamigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import java.io.InputStream;
import java.time.Duration;
import java.util.Locale;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

	@After
	public void restoreLocale() {
		// Resets the default locale after each test, so a language chosen in one test does not
		// carry into later ones.
		Locale.setDefault(Locale.US);
	}

	/** Runs the splash for its five seconds and starts the main menu it opens. */
	static MainActivity startFromSplash(Intent splash) {
		Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		// Five seconds of main-looper time are needed before the splash starts the menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return (MainActivity) open(next);
	}

	/** Starts the activity that an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) {
		try {
			// The class comes from the intent's component name; a missing class fails the test as
			// an AssertionError instead of a checked exception.
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// Passing the intent on keeps its extras and data visible to the new activity.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Intent clickRow(MainActivity menu, int position) {
		ListView list = menu.getListView();
		// Position doubles as the row id, and the row view comes from the adapter just as the list
		// would create it.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(menu).getNextStartedActivity();
	}

	static String rowTitle(MainActivity menu, int position) {
		ListView list = menu.getListView();
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
	}

	static Menu optionsMenu(Activity activity) {
		// MenuBuilder gives a real Menu to inflate into, so items can be looked up by id without
		// showing the menu.
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void launcherOpensMainMenuAfterFiveSeconds() {
		// A splash left before its five seconds opens nothing.
		Activity left = Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(left).getNextStartedActivity());

		MainActivity menu = startFromSplash(null);
		assertEquals("My Health Amigo", menu.getTitle().toString());
		assertEquals(3, menu.getListView().getAdapter().getCount());
	}

	@Test
	public void eachMenuRowOpensItsScreen() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Class<?>[] screens = { WeightTrackActivity.class, BMIActivity.class, AndroidRssReader.class };
		String[] titles = { "My Tracker", "BMI Calculator", "Weight Loss News" };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(titles[i], rowTitle(menu, i));
			assertEquals(screens[i].getName(), clickRow(menu, i).getComponent().getClassName());
		}
	}

	@Test
	public void aboutAndHelpLoadTheirShippedPages() throws Exception {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Menu item ids and page file names pair up by index.
		int[] items = { R.id.menu_about, R.id.menu_help };
		String[] pages = { "about.html", "help.html" };
		for (int i = 0; i < items.length; i++) {
			shadowOf(menu).clickMenuItem(items[i]);
			Intent intent = shadowOf(menu).getNextStartedActivity();
			Activity page = open(intent);
			WebView webView = (WebView) page.findViewById(R.id.webView1);
			// The page loads from the app's asset folder, and the asset itself is then read to
			// check that it exists and names the app.
			assertEquals("file:///android_asset/" + pages[i], shadowOf(webView).getLastLoadedUrl());
			try (InputStream in = page.getAssets().open(pages[i])) {
				// The \A delimiter matches only the start of input, so next returns the whole
				// file.
				assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("My Health Amigo"));
			}
		}
	}

	@Test
	public void languageItemsSaveTheChoiceAndRestartFromTheSplash() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Only the main menu sets boolLang, so the language item exists there and not on the BMI
		// screen.
		assertNotNull(optionsMenu(menu).findItem(R.id.menu_lang));
		assertNull(optionsMenu(Robolectric.buildActivity(BMIActivity.class).setup().get()).findItem(R.id.menu_lang));
		String[] items = { "ar", "en" };
		String[] titles = { "متتبعي", "My Tracker" };
		for (int i = 0; i < items.length; i++) {
			// Arabic comes first, then English, so the second pass also checks switching back.
			shadowOf(menu).clickMenuItem(items[i].equals("ar") ? R.id.submenu_ar : R.id.submenu_en);
			// The choice is stored under lang_key in the settingsfile preferences; then the menu
			// finishes and starts the splash.
			assertEquals(items[i], menu.getSharedPreferences("settingsfile", 0).getString("lang_key", null));
			assertTrue(menu.isFinishing());
			Intent splash = shadowOf(menu).getNextStartedActivity();
			assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
			menu = startFromSplash(splash);
			// After the restart, the first row's title is expected in the chosen language.
			assertEquals(titles[i], rowTitle(menu, 0));
		}
	}
}
