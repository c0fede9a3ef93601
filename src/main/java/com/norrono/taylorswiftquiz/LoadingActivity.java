/*
 * Shows a portrait loading screen for two seconds, then opens ResultsActivity and finishes itself.
 * A one-shot Timer schedules the switch. onDestroy cancels the timer, so a switch that has not
 * fired yet is dropped if the user leaves early.
 */
package com.norrono.taylorswiftquiz;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends AppCompatActivity {

	private static final int LOADING_TIME = 2000;		// dos segundos

	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// fijar vista de la actividad
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_loading);

		TimerTask timerTask = new TimerTask(){
			@Override
			public void run(){
				// Timer tasks run on the timer's own background thread, so starting the next
				// activity is posted to the main thread.
				runOnUiThread(new Runnable() {
					public void run() {
						// lanzar siguiente actividad
						Intent intent = new Intent(LoadingActivity.this, ResultsActivity.class);
						startActivity(intent);

						// Finishing removes the loading screen from the back stack, so back from
						// the results does not return here.
						finish();
					}
				});
			}
		};

		timer = new Timer();
		timer.schedule(timerTask, LOADING_TIME);
	}

	@Override
	protected void onDestroy() {
		// cancelar el timer si el usuario sale antes de tiempo
		timer.cancel();
		super.onDestroy();
	}


}
