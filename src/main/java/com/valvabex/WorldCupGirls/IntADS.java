/*
 * Requests an interstitial ad as soon as the activity is created, with no layout of its own. The
 * listener callbacks then decide the outcome: it shows the ad if ready, and it finishes on both
 * success and failure.
 */
package com.valvabex.WorldCupGirls;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class IntADS extends Activity implements AdListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Create Ads
		interstitialAds=new InterstitialAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 

		// Add this class to the listener
		interstitialAds.setAdListener(this); 
		// Request the Ad
		AdRequest adRequest = new AdRequest(); 
		// Requests coming from the emulator are marked as test requests.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		interstitialAds.loadAd(adRequest); 
	}

	InterstitialAd interstitialAds;

	@Override
	public void onReceiveAd(Ad ad) 
	{
		if (interstitialAds.isReady()) 
			interstitialAds.show();
		else
		{
			Log.d("Ad : ","Not Ready");		
		}

		// Runs right after show(), or after the not-ready log, so this activity always closes once
		// an ad arrives.
		finish();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) 
	{
		Log.d("Ad ; ",errorCode.toString());
		// Closes on failure too, so the user is not left on an empty screen.
		finish();
	}

	@Override
	public void onPresentScreen(Ad ad) 
	{
	}

	@Override
	public void onDismissScreen(Ad ad) 
	{
	}

	@Override
	public void onLeaveApplication(Ad ad)
	{
	}
}
