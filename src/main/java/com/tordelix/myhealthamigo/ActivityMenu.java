/*
 * Supplies a shared options menu and cached state to the activities that extend it, such as
 * BMIActivity. onCreate stores the Resources in res and sets isArabic, so a subclass must call
 * super.onCreate before reading either. The menu sends its three handled items to the system
 * locale picker, the about screen or the help screen.
 */
package com.tordelix.myhealthamigo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

import java.util.Locale;

public class ActivityMenu extends Activity {
	Resources res;
	boolean isArabic = false;
	@Override
	public void onAttachedToWindow() 
	{
	    super.onAttachedToWindow();
	    Window window = getWindow();
	    window.setFormat(PixelFormat.RGBA_8888);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
	    super.onCreate(savedInstanceState);
	   
	    res = this.getResources();
	    // True for any default locale whose string form starts with "ar", for example "ar_EG"; it
	    // is read once here, so a locale change only shows after the activity is created again.
	    isArabic = Locale.getDefault().toString().startsWith("ar");
	    
	}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu_no_lang, menu);
        return true;
    }

    /**
     * Handles item selections
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
    
        case R.id.submenu_en:
		
			final Intent intent = new Intent(Intent.ACTION_MAIN);
		    // Targets the system Settings locale picker by explicit package and class name rather
		    // than by an action.
		    intent.setClassName("com.android.settings", "com.android.settings.LocalePicker");
		    startActivity(intent);
		
		
		return true;
        case R.id.menu_about:
		Intent i = new Intent(this, AboutActivity.class);
		startActivity(i);
		return true;
        case R.id.menu_help:
		Intent hIntent = new Intent(this, HelpActivity.class);
		startActivity(hIntent);
        return true;
        default:
            // Items not handled here fall through to the platform so its default handling still
            // runs.
            return super.onOptionsItemSelected(item);
        }
    }
}
