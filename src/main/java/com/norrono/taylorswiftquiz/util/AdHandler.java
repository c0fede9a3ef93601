package com.norrono.taylorswiftquiz.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norrono.taylorswiftquiz.MenuActivity;
import com.norrono.taylorswiftquiz.R;

/**
 * Shared static ad state. init must run before restartApp or showAdIfReady, because both use
 * mInterstitialAd.
 */
public class AdHandler {
    // GLOBAL
    private static final int GAMES_PER_AD = 3;
    /**
     * One interstitial per process. A later init replaces it and its listener's Context.
     */
    private static InterstitialAd mInterstitialAd = null;
    /**
     * Counts restarts since the last ad slot. It cycles 0, 1, 2 and reaches GAMES_PER_AD (3) on
     * the ad slot.
     */
    private static int gameCounter = 0;
    
    public static void init(final Context context) {
        // Instantiate a new interstitial
        mInterstitialAd = new InterstitialAd(context);
        // Set the adUnitId (defined in the string resources)
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        // Create ad listener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown ad defers navigation to its close, so the menu opens after the ad is
                // dismissed instead of behind it.
                beginApp(context);
            }
        });
        
        // Load ad
        requestNewInterstitial();
    }
    
    // Skip the ad on initial app startup
    public static void skipAdOnStartup() {
        // Puts the counter one step before GAMES_PER_AD, so the very next restartApp call is an ad
        // slot.
        gameCounter = 2;
    }
    
    // For use in restart app logic
    // Returns TRUE if an ad was shown, or FALSE if no ad shown
    public static boolean restartApp(final Context context) {
        // Example: from 0, restarts 1 and 2 just begin the app, and restart 3 hits GAMES_PER_AD.
        gameCounter++;
        
        // Determine if it's time to show an ad
        boolean showAd = (gameCounter == GAMES_PER_AD);
        
        if (showAd) {
            // Only show the ad if it's ready
            // If it's not loaded yet, then try again next time
            gameCounter = 0;
            // The counter resets before trying, so a shown ad starts a fresh cycle of 3.
            boolean adShown = showAdIfReady();
            if (adShown) {
                // The menu is started by onAdClosed, so the caller must not navigate itself when
                // this returns true.
                return true;
            } else {
                // An ad that isn't loaded yet leaves the counter at 2, so the next restart is
                // another ad slot and a reload is requested below.
                gameCounter = 2;
            }
        }
        
        // Request the next ad
        if (gameCounter == 2) {
            // At 2 the next restart is an ad slot, so loading starts one game early to give the ad
            // time to be ready.
            requestNewInterstitial();
        }
        
        // If no ad was shown, just start (restart) the game
        beginApp(context);
        return false;
    }
    
    public static boolean showAdIfReady() {
        // Shows only a fully loaded ad and never waits for one.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        
        return false;
    }
    
    private static void beginApp(final Context context) {
        // Start the Menu Activity here
        Intent startMenuActivity = new Intent(context, MenuActivity.class);
        // The context must be an Activity, because of the cast below.
        context.startActivity(startMenuActivity);
        
        // Finish the Activity from which this was called
        ((Activity) context).finish();
    }
    
    private static void requestNewInterstitial() {
        AdRequest adRequest = initAdRequest();
        mInterstitialAd.loadAd(adRequest);
    }
    
    /**
     * Shared with other callers that build ad requests. The test device IDs and keywords apply to
     * every request.
     */
    public static AdRequest initAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0E9816A80C3A1622B93B185DA2C886EA")
                .addTestDevice("CF9FFB13EE84C765FE8FD1B18031C297")
                .addTestDevice("F8B837ED5DD4541929507F5A896D8407")
                .addTestDevice("BFE20F6A69F766825A1485635B5A8936")
                .addTestDevice("918D86F8FA533618338C2262C5A0AF76")
                .addKeyword("taylor swift")
                .addKeyword("music")
                .build();
        return adRequest;
    }
}
