/*
 * Tracks a run on a satellite map. GPS fixes add distance and draw path segments, while each Timer
 * tick turns elapsed seconds and that distance into speed and calories on screen. onCreate reads
 * weight and the audio flag from the intent, posts an ongoing notification, and starts speech, the
 * timer callback, GPS updates and a banner ad. The location listener starts the timer at the first
 * fix and writes the running distance the tick reads, and both honour boolPause. Stop ends GPS and
 * shows a summary, and onDestroy releases speech, the timer and the notification.
 */
package com.tordelix.myhealthamigo;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdNotificationListener;
import com.sec.android.ad.info.AdSize;

import java.util.ArrayList;
import java.util.Locale;

public class MainTrackerActivity extends MapActivityMenu implements
		TextToSpeech.OnInitListener {

	private TextToSpeech tts;
	private MapController mapController;
	private MyLocationOverlay myLocationOverlay;
	private Button btnStop;
	private Button btnPause;
	TextView tvTimer;
	TextView tvCalorie;
	TextView tvSpeed;
	Timer tmrTimer;
	int intCounter;
	private TextView tvDistance;
	private NotificationManager notifManager;
	double dblSpeed;
	boolean boolSpeech = false;
	boolean boolAudio = false;
	walkrunmets objRUNCalc;
	/**
	 * GPS updates are requested with a minimum interval of one minute (60,000 ms) and a minimum
	 * movement of 10 m.
	 */
	private static final long LOCATION_MIN_TIME = 1000 * 60;
	private static final float LOCATION_MIN_DISTANCE = 10;
	/**
	 * Distance is split into 300 m steps for voice feedback. For example, 650 m gives step 2, and
	 * speech fires when the step differs from the last one spoken.
	 */
	private static final int AUDIO_NOTIFY_METERS = 300;
	LocationManager mlocManager = null;
	LocationListener mlocListener = null;
	private ArrayList<OverlayItem> locationOverlay = new ArrayList<OverlayItem>();
	/**
	 * The last fix seen, kept even while paused so the next fix measures from it. It is null until
	 * the first fix.
	 */
	cls_location_point objPreviousLocPoint = null;
	cls_location_point objCurrentLocPoint;
	/**
	 * True until stop is pressed. After that, location updates are removed and the listener
	 * ignores fixes.
	 */
	private boolean boolStart = true;
	private double dblTotalDistanceInMeters = 0;
	private double dblTotalDistanceInKilometer = 0;
	int intDistanceSteps = 0;
	int intSpokenDistanceSteps = 0;
	double dblTimeInMinutes;
	boolean boolTimerOn = false;
	double dblCalories = 0;
	private String strTotalDistance;
	String strTimeInWords;
	double dblWeight = 0;
	String strSpeed;
	String strCalories;
	static final int NOTIFICATION_ID = 1593;
	boolean boolPause = false;
	TableRow tblButtons;
	TableLayout.LayoutParams tableRowParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintrackeractivity);
		setTitle(res.getString(R.string.my_tracker));

		// notification
		notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification note = new Notification(R.drawable.ic_icon,
				res.getString(R.string.my_tracker), System.currentTimeMillis());
		Intent i = new Intent(this, MainTrackerActivity.class);
		// CLEAR_TOP with SINGLE_TOP makes the notification bring back the existing tracker instead
		// of starting a second one. The notification is cancelled in onDestroy.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(this, 0, i, 0);
		note.setLatestEventInfo(this, res.getString(R.string.my_tracker),
				res.getString(R.string.my_tracker_msg), intent);
		notifManager.notify(NOTIFICATION_ID, note);
		// text-to-speech (Text to Speech)
		tts = new TextToSpeech(this, this);
		// get parameters
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// When extras are present, dblWeight must hold a number and strAudio must be non-null,
			// or parsing or equals throws.
			dblWeight = Double.parseDouble(extras.getString("dblWeight"));
			if (extras.getString("strAudio").equals("true"))
				boolAudio = true;
		}

		// controllers
		btnStop = (Button) findViewById(R.id.btnStop);
		btnPause = (Button) findViewById(R.id.btnPause);
		objRUNCalc = new walkrunmets();
		tvCalorie = (TextView) findViewById(R.id.tvCalorie);
		tvDistance = (TextView) findViewById(R.id.tvDistance);
		tvSpeed = (TextView) findViewById(R.id.tvSpeed);
		tvTimer = (TextView) findViewById(R.id.tvTimer);
		// Unless paused, each tick counts one second, then recomputes elapsed minutes and speed
		// from the distance the listener has accumulated. It also computes calories from that
		// speed, the weight and the minutes. The tick only reads dblTotalDistanceInMeters;
		// onLocationChanged writes it.
		tmrTimer = new Timer(1000, new Runnable() {
			public void run() {
				if (boolPause != true) {
					intCounter++;
					tvTimer.setText(CalculationsLibrary
							.formatIntoHHMMSS(intCounter));
					dblTimeInMinutes = CalculationsLibrary
							.SecondsToMinutes(intCounter);
					dblSpeed = CalculationsLibrary
							.calculatespeedKilometersPerHour(
									dblTotalDistanceInMeters, intCounter);
					strSpeed = CalculationsLibrary.doubleToString(dblSpeed,
							"#.##");
					tvSpeed.setText(strSpeed);
					dblCalories = objRUNCalc.calc(walkrunmets.ModeX.Run, 16.6666,
							dblSpeed, 3.5D, 1D, dblWeight, 1D, dblTimeInMinutes,0D);
					strCalories = CalculationsLibrary.doubleToString(
							dblCalories, "#");
					tvCalorie.setText(strCalories);
					// Ticks pass false, so speech happens only when a new 300 m step has been
					// reached.
					if (boolAudio == true)
						AudioFeedback(false);
				}
			}
		});
		setUpViews();
		// location
		mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		mlocListener = new MyLocationListener();
		// The timer is not started here; the first GPS fix starts it in onLocationChanged.
		mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				LOCATION_MIN_TIME, LOCATION_MIN_DISTANCE, mlocListener);
		// ads
		tblButtons = (TableRow) findViewById(R.id.tblButtons);
		tableRowParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT);
		AdHubView adhubView = (AdHubView) findViewById(R.id.AdLayout);
		adhubView.init(this, res.getString(R.string.samsung_account),
				AdSize.BANNER);
		adhubView.setListener(new AdNotificationListener() {
			@Override
			public void onAdReceived(AdHubView arg0) {
				int left = 0;
				int top = 100;
				int right = 0;
				int bottom = 0;
				// Once an ad arrives, the button row is pushed down 100 pixels to leave room for
				// the banner.
				tableRowParams.setMargins(left, top, right, bottom);
				tblButtons.setLayoutParams(tableRowParams);
			}

			@Override
			public void onAdFailed(AdHubView arg0, Exception arg1) {
			}
		});
		adhubView.startAd();

	}

	private void setUpViews() {
		mapView = (MapView) findViewById(R.id.mapView1);
		mapView.setBuiltInZoomControls(true);
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);
		mapController = mapView.getController();
		mapController.setZoom(19);
		mapView.setSatellite(true);
		mapView.invalidate();
	}

	/**
	 * Toggles pause and flips the button label between pause and continue. While paused, the tick
	 * stops counting and fixes add no distance or path.
	 */
	public void onClickPauseHandler(View v) {
		if (boolPause == true) {
			boolPause = false;
			btnPause.setText(res.getString(R.string.btn_pause));
		} else {
			boolPause = true;
			btnPause.setText(res.getString(R.string.btn_continue));
		}
	}

	public void onClickHandler(View v) {
		// Only the first stop speaks a final summary and releases GPS. mlocManager is nulled here,
		// which is why onDestroy checks boolStart before using it.
		if (boolStart == true) {
			if (boolAudio == true)
				AudioFeedback(true);
			mlocManager.removeUpdates(mlocListener);
			mlocManager = null;
			myLocationOverlay.disableMyLocation();
		}
		boolStart = false;
		tmrTimer.stop();
		// The summary reuses the texts already shown on screen rather than recomputing values.
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
		String strText = res.getString(R.string.time) + "  " + tvTimer.getText()
				+ "\n";
		strText += res.getString(R.string.distance) + "  " + tvDistance.getText()
				+ "\n";
		strText += res.getString(R.string.speed) + "  " + tvSpeed.getText()
				+ "\n";
		strText += res.getString(R.string.calories) + "  " + tvCalorie.getText();
		dlgAlert.setMessage(strText);
		dlgAlert.setTitle(res.getString(R.string.my_tracker));
		dlgAlert.setPositiveButton(res.getString(R.string.close), null);
		dlgAlert.setCancelable(true);
		dlgAlert.create().show();
		dlgAlert.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		btnStop.setEnabled(false);
		btnPause.setEnabled(false);
	}

	public double GetDistance(GeoPoint Point1, GeoPoint Point2) {
		Location locationA = new Location("point A");
		// GeoPoint stores microdegrees, so dividing by 1E6 gives degrees: 52500000 becomes 52.5.
		// distanceTo then returns meters.
		locationA.setLatitude(Point1.getLatitudeE6() / 1E6);
		locationA.setLongitude(Point1.getLongitudeE6() / 1E6);
		Location locationB = new Location("point B");
		locationB.setLatitude(Point2.getLatitudeE6() / 1E6);
		locationB.setLongitude(Point2.getLongitudeE6() / 1E6);
		double distance = locationA.distanceTo(locationB);
		return distance;
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	protected boolean isLocationDisplayed() {
		return true;
	}

	protected void onResume() {
		super.onResume();
		// After stop the overlay stays off.
		if (boolStart == true)
			myLocationOverlay.enableMyLocation();
	}

	protected void onPause() {
		super.onPause();
		myLocationOverlay.disableMyLocation();
	}

	/**
	 * Releases GPS only if stop has not already done so, which avoids touching the nulled manager.
	 */
	protected void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if (boolStart == true) {
			mlocManager.removeUpdates(mlocListener);
			mlocManager = null;
			myLocationOverlay.disableMyLocation();
		}
		myLocationOverlay.disableMyLocation();
		tmrTimer.stop();
		notifManager.cancel(NOTIFICATION_ID);
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		// Speech is marked usable only when US English is available; a failed init leaves
		// boolSpeech false.
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				boolSpeech = false;
			} else {
				boolSpeech = true;
			}
		}
	}

	private void AudioFeedback(boolean boolStop) {

		// Speaks only after more than 1 calorie, and only when a new distance step has been
		// reached or boolStop forces it at stop.
		if ((intDistanceSteps != intSpokenDistanceSteps || boolStop) & (dblCalories > 1)) {
			String strSpeech = "";
			// Time is spoken only after the first 60 seconds and flushes the queue; the remaining
			// sentences queue behind whatever is pending.
			if (intCounter > 60) {
				strTimeInWords = CalculationsLibrary
						.formatIntoHHMMSStoWords(intCounter);
				tts.speak(strTimeInWords, TextToSpeech.QUEUE_FLUSH, null);
			}
			strSpeech = "current destination is " + strTotalDistance
					+ " kilometers";
			// Recording the step here stops the next tick from announcing the same step again.
			intSpokenDistanceSteps = intDistanceSteps;
			tts.speak(strSpeech, TextToSpeech.QUEUE_ADD, null);
			//speed
			strSpeech = "Average speed is " + strSpeed + " kilometer per hour";
			tts.speak(strSpeech, TextToSpeech.QUEUE_ADD, null);
			//calories
			strSpeech = "Burned calories are " + (int) dblCalories+ " calories";
			tts.speak(strSpeech, TextToSpeech.QUEUE_ADD, null);

		}
	}

	public class MyLocationListener implements LocationListener {

		public void onLocationChanged(Location loc) {
			if (boolStart == true) {
				// The first fix starts the timer, so time and speed count from GPS lock rather
				// than from opening the screen.
				if (boolTimerOn == false) {
					tmrTimer.start();
					boolTimerOn = true;
				}
				objCurrentLocPoint = new cls_location_point(loc.getLatitude(),
						loc.getLongitude(), 0);
				double dblDistance = 0;
				// The first fix has no previous point, so it adds zero distance.
				if (objPreviousLocPoint != null) {
					// calculate distance
					dblDistance = GetDistance(objPreviousLocPoint.getPoint(),
							objCurrentLocPoint.getPoint());
					objCurrentLocPoint.setDistance(dblDistance);
					if (boolPause != true)
						mapView.getOverlays().add(
								new DirectionPathOverlay(objPreviousLocPoint.getPoint(),
										objCurrentLocPoint.getPoint()));
				}
				// Updated even while paused, so distance covered during a pause is dropped when
				// tracking resumes.
				objPreviousLocPoint = objCurrentLocPoint;
				if (boolPause != true) {
					dblTotalDistanceInMeters += dblDistance;
					mapController.animateTo(objCurrentLocPoint.getPoint());
					mapView.invalidate();
					dblTotalDistanceInKilometer = CalculationsLibrary
							.MetersToKilometers(dblTotalDistanceInMeters);
					// Steps are tracked only with audio on; with audio off they stay 0.
					if (boolAudio == true)
						intDistanceSteps = (int) (dblTotalDistanceInMeters / AUDIO_NOTIFY_METERS);
					// for rounding the text
					strTotalDistance = CalculationsLibrary.doubleToString(
							dblTotalDistanceInKilometer, "#.##");
					tvDistance.setText(strTotalDistance);
				}

			}
		}

		public void onProviderDisabled(String provider) {
			Toast.makeText(getApplicationContext(),
					res.getText(R.string.gps_disabled),
					Toast.LENGTH_SHORT).show();
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MainTrackerActivity.this);
			// For Arabic, the enable and decline actions swap positive and negative buttons, so
			// each takes the other button slot.
			if (isArabic) {
				builder.setMessage(res.getText(R.string.gps_question))
						.setCancelable(false)
						.setNegativeButton(res.getText(R.string.enable_gps),
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										showGpsOptions();
									}
								});
				builder.setPositiveButton(res.getText(R.string.no_thanks),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								dialog.cancel();
							}
						});
			} else {
				builder.setMessage(res.getText(R.string.gps_question))
						.setCancelable(false)
						.setPositiveButton(res.getText(R.string.enable_gps),
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										showGpsOptions();
									}
								});
				builder.setNegativeButton(res.getText(R.string.no_thanks),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								dialog.cancel();
							}
						});
			}
			final AlertDialog alert = builder.create();
			alert.show();
		}

		private void showGpsOptions() {
			Intent gpsOptionsIntent = new Intent(
					android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(gpsOptionsIntent);
		}

		public void onProviderEnabled(String provider) {
			Toast.makeText(getApplicationContext(),
					res.getText(R.string.gps_enabled),
					Toast.LENGTH_SHORT).show();
		}

		/* This is called when the GPS status alters */
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

}
