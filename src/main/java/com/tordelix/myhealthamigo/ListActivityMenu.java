/*
 * Base list screen with an options menu for switching the app language or opening the about and
 * help screens. onCreate records whether the system locale is Arabic. Choosing a language applies
 * it to the resources, stores it through SaveLanguage under the key GetLanguage reads, and
 * restarts from the splash screen.
 */
package com.tordelix.myhealthamigo;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.Locale;

public class ListActivityMenu extends ListActivity {
	Resources res; 
	/**
	 * Selects the menu variant: when true the menu with language choices is inflated, otherwise
	 * the one without them.
	 */
	boolean boolLang = false;
	Locale locale;
	Configuration config;
	boolean isArabic = false;
	String languageToLoad = "en";

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Sets a 32-bit RGBA format on the window once it is attached.
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		res = getResources();
		String strSystemLanguage = Locale.getDefault().toString();
		// Only the language prefix is checked, so a locale string such as ar_EG also counts as
		// Arabic.
		if (strSystemLanguage.startsWith("ar"))
			isArabic = true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		if (boolLang)
			inflater.inflate(R.menu.options_menu, menu);
		else
			inflater.inflate(R.menu.options_menu_no_lang, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent iSplashScreen = new Intent(this, SplashScreenActivity.class);
		switch (item.getItemId()) {
		// Each language case sets the default locale, pushes it into the resource configuration
		// and persists the choice. It then starts the splash screen and finishes this one, so
		// screens are rebuilt with strings in the new language.
		case R.id.submenu_ar:
			languageToLoad = "ar";
			locale = new Locale(languageToLoad);
			Locale.setDefault(locale);
			config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, null);
			SaveLanguage(languageToLoad);
			startActivity(iSplashScreen);
			finish();
			break;
		case R.id.submenu_en:
			languageToLoad = "en";
			locale = new Locale(languageToLoad);
			Locale.setDefault(locale);
			config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, null);
			SaveLanguage(languageToLoad);
			startActivity(iSplashScreen);
			finish();
			break;
		case R.id.menu_about:
			Intent i = new Intent(this, AboutActivity.class);
			startActivity(i);
			break;
		case R.id.menu_help:
			Intent hIntent = new Intent(this, HelpActivity.class);
			startActivity(hIntent);
			break;
		default:
			// Items not handled here go to the framework handler, and its result is returned
			// instead of true.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public void SaveLanguage(String strLang) {
		// GetLanguage reads the same file and key.
		SharedPreferences settings = getSharedPreferences("settingsfile", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("lang_key", strLang);
		editor.commit();
	}

	public String GetLanguage() {
		SharedPreferences settings = getSharedPreferences("settingsfile", MODE_PRIVATE);
		// Falls back to English when no language has been saved yet.
		String strLang = settings.getString("lang_key", "en");
		return strLang;
	}
}
