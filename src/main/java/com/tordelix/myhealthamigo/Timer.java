/*
 * Repeats a task on the main thread by reposting one Runnable after each interval, so the first
 * run comes one interval after start.
 */
package com.tordelix.myhealthamigo;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every interval, from start until stop.
 */
public class Timer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long interval;
	private final Runnable task;
	private final Runnable tick = new Runnable() {
		public void run() {
			// Posted before the task runs, so a task that stops the timer ends it.
			handler.postDelayed(this, interval);
			task.run();
		}
	};

	public Timer(long interval, Runnable task) {
		this.interval = interval;
		this.task = task;
	}

	public void start() {
		// Removing a pending tick first keeps a second start from running two chains of ticks.
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, interval);
	}

	public void stop() {
		handler.removeCallbacks(tick);
	}
}
