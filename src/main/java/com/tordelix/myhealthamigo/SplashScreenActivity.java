/*
 * Shows the splash layout for five seconds, then applies the saved language and opens
 * MainActivity. onCreate starts a timer whose finish callback reads the language code through
 * GetLanguage, makes it the default locale and updates the base context's resource configuration
 * before starting MainActivity, so the next screen resolves its strings in that language. Back
 * presses are ignored while it waits, and leaving the screen cancels the timer.
 */
package com.tordelix.myhealthamigo;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;

import java.util.Locale;

public class SplashScreenActivity  extends Activity
{
	Resources res; 
	CountDownTimer timer;
    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
        // Requests a 32-bit RGBA surface for the window once it is attached.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.splashscreenactivity);
        
		res = getResources();
		
		setTitle(res.getString(R.string.app_name));
		
		displayNotification("Jane Doe");
		
        // Interval and total are both 5000 ms, so onFinish runs once after five seconds and onTick
        // has nothing to do.
        timer = new CountDownTimer(5000, 5000) {

			@Override
			public void onTick(long millisUntilFinished) 
			{
			}
			@Override
			public void onFinish() 
			{
				// Changing the language 
        		Locale locale = new Locale(GetLanguage()); 
        		Locale.setDefault(locale); 
        		Configuration config = new Configuration(); 
        		config.locale = locale; 
        		getBaseContext().getResources().updateConfiguration(config, null);
        		Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
            	startActivity(i);
    			finish();
	}
		};
		timer.start();
    }
    /**
     * Empty override, so the back key cannot leave the splash before the timer ends.
     */
    public void onBackPressed()
	{}
   @Override
   protected void onPause() 
    {
    	super.onPause();
    	// Leaving the splash screen closes it and stops its timer, so nothing opens from the
    	// background and back navigation never returns here.
    	timer.cancel();
    	finish();
    } 
   public String GetLanguage()
   {
	   String LANG_KEY = "lang_key";
       String LANG_DEFAULT = "en";
       String strLang = LANG_DEFAULT;
       
	   SharedPreferences settings = getSharedPreferences("settingsfile", MODE_PRIVATE);
       
	   // Returns the code stored under lang_key in the private settings file, or en when none is
	   // stored.
	   strLang = settings.getString(LANG_KEY, LANG_DEFAULT);
	   return strLang;

   }
   // gets the notification service and creates a notification; the notification is never shown.
   public void displayNotification(String msg) {
      
        //get the notification manager
        NotificationManager notifier = (NotificationManager)getSystemService( NOTIFICATION_SERVICE );
          
        // create a notification 
        Notification notification = new Notification(R.drawable.ic_icon, msg, System.currentTimeMillis());
    }      
}
