/*
 * Tests the workout tracker. The weight screen hands a weight in kilograms and the audio choice to
 * the tracker, which turns simulated GPS fixes into time, distance, speed and calories, pauses,
 * sums up at stop, speaks progress, offers the GPS settings and draws the path on a map. Time
 * advances only when the test idles the main looper, so every clock value is exact. The calorie,
 * time-wording and speed calculations are checked directly.
 */
package com.tordelix.myhealthamigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

	static MainTrackerActivity tracker(String weight, String audio) {
		// Both extras are strings, as the weight screen sends them: the weight in kilograms and
		// the audio flag as true or false.
		Intent intent = new Intent().putExtra("dblWeight", weight).putExtra("strAudio", audio);
		return Robolectric.buildActivity(MainTrackerActivity.class, intent).setup().get();
	}

	/** Delivers a GPS fix at the given place, then lets the given seconds pass. */
	static void fix(MainTrackerActivity tracker, double latitude, int secondsAfter) {
		// Longitude stays at 10, so the distance between fixes comes only from the change in
		// latitude; accuracy 5 and current timestamps give a precise, up-to-date fix.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(10);
		location.setAccuracy(5);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) tracker.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		// Advancing main-looper time lets the tracker's clock tick for that many seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondsAfter));
	}

	static String text(MainTrackerActivity tracker, int id) {
		return ((TextView) tracker.findViewById(id)).getText().toString();
	}

	@Test
	public void weightScreenStartsTheTrackerWithTheWeightInKilograms() {
		String[] units = { "metric", "imperial" };
		// 154 pounds is expected as 154 / 2.20462262 = 69.85 kg, written as the exact double text.
		String[] expected = { "70.0", Double.toString(154 / 2.20462262) };
		for (int i = 0; i < units.length; i++) {
			WeightTrackActivity screen = Robolectric.buildActivity(WeightTrackActivity.class).setup().get();
			EditText weight = (EditText) screen.findViewById(R.id.etWeight);
			Button start = (Button) screen.findViewById(R.id.btnStart);
			weight.setText("7");
			assertFalse(start.isEnabled());
			if (units[i].equals("imperial")) {
				((RadioGroup) screen.findViewById(R.id.radioCalculateIn)).check(R.id.radioFeet);
				((CheckBox) screen.findViewById(R.id.chkAudio)).setChecked(true);
			}
			weight.setText(i == 0 ? "70" : "154");
			assertTrue(start.isEnabled());
			start.performClick();
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(MainTrackerActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(expected[i], intent.getStringExtra("dblWeight"));
			// The audio box is checked only on the imperial pass, so the flag follows it.
			assertEquals(i == 0 ? "false" : "true", intent.getStringExtra("strAudio"));
		}
	}

	@Test
	public void tracksDistanceTimeAndCaloriesPausesAndSumsUpAtStop() {
		MainTrackerActivity tracker = tracker("70", "false");
		fix(tracker, 45.0, 60);
		assertEquals("00:01:00", text(tracker, R.id.tvTimer));
		// 0.003 degrees of latitude is about 333.4 m: 10 km/h over the two minutes.
		fix(tracker, 45.003, 60);
		assertEquals("00:02:00", text(tracker, R.id.tvTimer));
		assertEquals("0.33", text(tracker, R.id.tvDistance));
		assertEquals("10", text(tracker, R.id.tvSpeed));
		// Running at 166.7 m/min: (0.2 * 166.7 + 3.5) * 70 kg * 2 min / 200 = 25.8 kcal.
		assertEquals("26", text(tracker, R.id.tvCalorie));

		Button pause = (Button) tracker.findViewById(R.id.btnPause);
		pause.performClick();
		assertEquals("Continue", pause.getText().toString());
		// While paused, a fix 0.003° further north and 30 more seconds add neither distance nor
		// time.
		fix(tracker, 45.006, 30);
		assertEquals("00:02:00", text(tracker, R.id.tvTimer));
		assertEquals("0.33", text(tracker, R.id.tvDistance));
		pause.performClick();
		assertEquals("Pause", pause.getText().toString());
		// After resuming, one more second brings the clock to 2:01.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("00:02:01", text(tracker, R.id.tvTimer));

		tracker.findViewById(R.id.btnStop).performClick();
		// The summary speed is the distance over the whole time: 0.3334 km in 121 s is 0.3334 ×
		// 3600 / 121 = 9.92 km/h, while calories stay at 26.
		assertEquals("Time  00:02:01\nDistance (km)  0.33\nSpeed (km/h)  9.92\nCalories  26",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After stop the clock no longer advances and Stop is disabled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("00:02:01", text(tracker, R.id.tvTimer));
		assertFalse(tracker.findViewById(R.id.btnStop).isEnabled());
	}

	@Test
	public void leavingARunningTrackerStopsItsClock() {
		ActivityController<MainTrackerActivity> controller = Robolectric.buildActivity(MainTrackerActivity.class,
				new Intent().putExtra("dblWeight", "70").putExtra("strAudio", "false")).setup();
		fix(controller.get(), 45.0, 2);
		// Destroying the activity while the clock runs must stop it, so five more seconds leave it
		// at two.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("00:00:02", text(controller.get(), R.id.tvTimer));
	}

	@Test
	public void speaksTheSummaryAtEachNew300MetresAndAtStop() {
		MainTrackerActivity tracker = tracker("70", "true");
		// US English is made available, and onInit is called by hand to report a ready engine.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		fix(tracker, 45.0, 60);
		// At 45.002 the distance is about 222 m, below 300 m, so nothing is spoken yet.
		fix(tracker, 45.002, 60);
		assertTrue(speech.getSpokenTextList().isEmpty());
		// Passing 300 m speaks four lines. At 121 s the duration names only whole minutes, so the
		// leftover second is dropped.
		fix(tracker, 45.003, 1);
		assertEquals(List.of("Duration is 2 Minutes ", "current destination is 0.33 kilometers",
				"Average speed is 9.92 kilometer per hour", "Burned calories are 26 calories"),
				speech.getSpokenTextList());
		// No new 300 m mark comes in five more seconds, so nothing is repeated; stop speaks the
		// four-line summary again, for eight lines in all.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(4, speech.getSpokenTextList().size());
		tracker.findViewById(R.id.btnStop).performClick();
		assertEquals(8, speech.getSpokenTextList().size());
	}

	@Test
	public void gpsSwitchedOffOffersTheLocationSettings() {
		MainTrackerActivity tracker = tracker("70", "false");
		// Disabling the GPS provider after start is expected to bring up the dialog once the
		// looper runs.
		shadowOf((LocationManager) tracker.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GPS is disabled. Do you want to enable it?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(tracker).getNextStartedActivity().getAction());
	}

	/** A canvas that records where ovals, text and lines are drawn. */
	static class RecordingCanvas extends Canvas {
		final List<String> drawn = new ArrayList<String>();

		RecordingCanvas() {
			// A real 200×200 bitmap backs the canvas so the map view's other draw calls still
			// work; only the three overridden calls are recorded.
			super(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawOval(RectF oval, Paint paint) {
			drawn.add("oval " + oval.centerX() + "," + oval.centerY() + " r" + oval.width() / 2);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			drawn.add("text " + text + " " + x + "," + y);
		}

		@Override
		public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
			drawn.add("line " + x1 + "," + y1 + " " + x2 + "," + y2);
		}
	}

	@Test
	public void mapDrawsThePathAndLabelsAndSwitchesItsView() {
		MainTrackerActivity tracker = tracker("70", "false");
		MapView map = (MapView) tracker.findViewById(R.id.mapView1);
		fix(tracker, 45.0, 60);
		// A second fix 0.0005° north gives the tracker a path segment to draw.
		fix(tracker, 45.0005, 0);
		// GeoPoint takes microdegrees, so this place is 45.0002°, 10.0003°.
		GeoPoint place = new GeoPoint(45000200, 10000300);
		map.getOverlays().add(new MapLabel(place, "Park", "a park"));

		RecordingCanvas canvas = new RecordingCanvas();
		map.draw(canvas);
		Point start = map.getProjection().toPixels(new GeoPoint(45000000, 10000000), null);
		Point end = map.getProjection().toPixels(new GeoPoint(45000500, 10000000), null);
		Point label = map.getProjection().toPixels(place, null);
		// North is up, so the later, more northern fix has the smaller y.
		assertTrue(start.y > end.y);
		// Overlays draw in list order: first the path line, then the label added last, with its
		// dot of radius 5 and its name 5 pixels right of the point.
		assertEquals(List.of("line " + (float) start.x + "," + (float) start.y + " " + (float) end.x + "," + (float) end.y,
				"oval " + (float) label.x + "," + (float) label.y + " r5.0",
				"text Park " + (float) (label.x + 5) + "," + (float) label.y), canvas.drawn);
		// A tap at 0,0, far from the label, is still reported as handled.
		assertTrue(new MapLabel(place, "Park", "a park").onTap(new GeoPoint(0, 0), map));

		// The map starts in satellite view, and the two menu items switch between street and
		// satellite.
		assertTrue(map.isSatellite());
		shadowOf(tracker).clickMenuItem(R.id.mapStreet);
		assertFalse(map.isSatellite());
		shadowOf(tracker).clickMenuItem(R.id.mapSat);
		assertTrue(map.isSatellite());
	}

	@Test
	public void caloriesFollowTheWalkAndRunFormulas() {
		walkrunmets calc = new walkrunmets();
		// Fast walking (over 100 m/min) uses the quadratic formula, slower walking the linear one.
		assertEquals(223, calc.calc(walkrunmets.ModeX.Walk, 1, 120, 3.5, 1, 70, 1, 30, 0), 0);
		// The expected values equal (0.1 × 80 + 3.5) × 70 × 30 / 200 = 120.75, giving 121, for
		// walking and (0.2 × 100 + 3.5) × 70 × 30 / 200 = 246.75, giving 247, for running; a delta
		// of 0 demands these whole numbers exactly.
		assertEquals(121, calc.calc(walkrunmets.ModeX.Walk, 1, 80, 3.5, 1, 70, 1, 30, 0), 0);
		assertEquals(247, calc.calc(walkrunmets.ModeX.Run, 1, 100, 3.5, 1, 70, 1, 30, 0), 0);
		// An unknown mode name gives 0.
		assertEquals(0, calc.calc("swim", 1, 100, 3.5, 1, 70, 1, 30, 0), 0);
	}

	@Test
	public void formatsTimeAndSpeed() {
		// 3725 s is 1 h 2 min 5 s. 360000 s is 100 h, which keeps all three hour digits instead of
		// wrapping.
		assertEquals("01:02:05", CalculationsLibrary.formatIntoHHMMSS(3725));
		assertEquals("100:00:00", CalculationsLibrary.formatIntoHHMMSS(360000));
		// The word form keeps the double space, fits each unit to its count (2 hours, 1 Minute)
		// and drops seconds, so 59 s leaves only the prefix.
		assertEquals("Duration is 1 hour  and 2 Minutes ", CalculationsLibrary.formatIntoHHMMSStoWords(3725));
		assertEquals("Duration is 2 hours  and 1 Minute ", CalculationsLibrary.formatIntoHHMMSStoWords(7260));
		assertEquals("Duration is ", CalculationsLibrary.formatIntoHHMMSStoWords(59));
		// 1000 m in 300 s is 3.33 m/s, and × 3.6 that is 12 km/h.
		assertEquals(12, CalculationsLibrary.calculatespeedKilometersPerHour(1000, 300), 1e-9);
	}
}
