package com.norrono.taylorswiftquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norrono.taylorswiftquiz.util.AdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Restart from the results screen, with the interstitial on every third restart. */
@RunWith(RobolectricTestRunner.class)
public class RestartTest {

	@Test
	public void restartShowsAdOnItsSlotAndOtherwiseReturnsToMenu() throws Exception {
		Activity menu = Flow.menu();
		AdHandler.init(menu);
		// From here on only restarts decide when the interstitial shows.
		AdHandler.skipAdOnStartup();

		Flow.playRound(menu, 5);
		Activity results = Flow.next();
		results.findViewById(R.id.btnRestart).performClick();
		// the interstitial is shown and closed; its listener opens the menu
		menu = Flow.next();
		assertTrue(menu instanceof MenuActivity);
		assertFalse(AdHandler.showAdIfReady());	// the ad was shown: none is left loaded

		Flow.playRound(menu, 5);
		results = Flow.next();
		results.findViewById(R.id.btnRestart).performClick();
		// This restart is not an ad slot, so the menu opens directly and results finishes.
		assertTrue(Flow.next() instanceof MenuActivity);
		assertTrue(results.isFinishing());
	}

	@Test
	public void adSlotRetriesWhenNotLoadedAndCycleStartsOverAfterAnAd() throws Exception {
		Activity activity = Flow.menu();
		AdHandler.init(activity);
		assertTrue(AdHandler.showAdIfReady());	// the startup ad uses up the loaded interstitial
		AdHandler.skipAdOnStartup();

		List<Boolean> shown = new ArrayList<>();
		for (int i = 0; i < 5; i++) shown.add(AdHandler.restartApp(activity));
		// After the ad on the second restart the count starts over, so the next ad comes on the
		// third restart after it, the fifth.
		assertEquals(Arrays.asList(false, true, false, false, true), shown);
	}
}
