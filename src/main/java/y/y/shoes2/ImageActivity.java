/*
 * Shows one item's pair of images full screen in portrait, switching between them on each tap, and
 * loads an interstitial ad that is shown on back press if it has finished loading. The image ids
 * and the title come from the launching intent's extras img1, img2 and cpt2.
 */
package y.y.shoes2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ImageActivity extends Activity {
	ImageView im;
	int img1, img2;
	String cpt2;
	
	/**
	 * Holds 1 while img1 is on screen and 0 while img2 is; each tap flips it with XOR.
	 */
	int showImage1 = 1;
	
	
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.image);
		
		Intent intent = getIntent(); 
		img1 = intent.getExtras().getInt("img1");
		img2 = intent.getExtras().getInt("img2");
		cpt2 = intent.getExtras().getString("cpt2");
		setTitle(cpt2);
		im = findViewById(R.id.imageBtn3);
		im.setImageResource(img1);
		im.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im.setImageResource(img2);
				showImage1 ^= 1;
				if (showImage1==0) im.setImageResource(img2);
				else im.setImageResource(img1);
			}
		});
		
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	    AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
    }
	
	public void onBackPressed() {
		// The ad is shown only if it has loaded by now; finish runs either way, so going back
		// never waits for the ad.
		displayInterstitial();
	    finish();
	    return;
	}
	
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
