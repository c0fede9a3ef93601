package com.norrono.taylorswiftquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.norrono.taylorswiftquiz.util.AdHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Launch screen that waits for the startup ad: polls every SPLASH_SCREEN_PING_DELAY ms after an
 * initial SPLASH_SCREEN_MIN_DELAY wait.
 */
public class SplashActivity extends Activity {

	private static final long SPLASH_SCREEN_MIN_DELAY = 1000;	// un segundo
	private static final long SPLASH_SCREEN_PING_DELAY = 500;	// medio segundo
	private static final long SPLASH_SCREEN_MAX_DELAY = 60000;	// un minuto

	private Timer timer;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// fijar vista de la actividad
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		// obtener momento de comienzo
		final long tStart = System.currentTimeMillis();

		// tarea para timer de cada 500 milisegundos en la que verificar si el anuncio está listo
		final TimerTask task = new TimerTask() {

			@Override
			public void run() {
				// publicar el código en el hilo principal
				runOnUiThread(new Runnable() {
					public void run() {

						// verificar si mostrado el anuncio
						boolean adShowed = AdHandler.showAdIfReady();
						// Once the ad is shown the polling stops; this activity does not open the
						// menu itself on this path.
						if (adShowed){

							// cancelar el timer
							if (timer != null) {
								timer.cancel();
								timer.purge();
								timer = null;
							}

						} else {

							// abortar por timeout si ha superado el minuto
							if (System.currentTimeMillis() - tStart > SPLASH_SCREEN_MAX_DELAY){

								// cancelar el timer
								timer.cancel();
								timer.purge();
								timer = null;

								// reportar al administrador
								AdHandler.skipAdOnStartup();

								// salir a la siguiente actividad
								Intent intent = new Intent(SplashActivity.this, MenuActivity.class);
								startActivity(intent);
								finish();
							}
						}
					}
				});
			}
		};

		// cargar anuncio
		AdHandler.init(this);

		// crear hilo de procesamiento del timer
		timer = new Timer();
		// First check 1000 ms after start, then every 500 ms until the ad shows or the timeout
		// passes.
		timer.schedule(task, SPLASH_SCREEN_MIN_DELAY, SPLASH_SCREEN_PING_DELAY);
	}

	@Override
	protected void onDestroy() {
		// cancelar el timer si el usuario sale antes de que se muestre el anuncio
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}


}
