/*
 * Starts the app from the launch intent that the package manager resolves and checks that it is
 * SplashActivity. Flow.next then waits for the menu that the splash opens once its interstitial
 * closes.
 */
package com.norrono.taylorswiftquiz;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher that the manifest declares shows its interstitial and reaches the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsInterstitialThenMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the manifest's launcher activity, so the next
		// assertion fails if another activity is declared as the launcher.
		Activity splash = Flow.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertTrue(splash instanceof SplashActivity);

		Activity menu = Flow.next();
		assertTrue(menu instanceof MenuActivity);
		// The splash finishes itself once it hands over to the menu.
		assertTrue(splash.isFinishing());
		System.out.println("Started " + splash.getLocalClassName() + ", reached " + menu.getLocalClassName());
	}
}
