/*
 * Shows a full-screen splash image, then after a two-second delay opens the game activity and
 * finishes itself so Back does not return to the splash. The delayed jump is posted in onResume
 * and removed in onStop, so leaving the screen before the delay ends cancels it, and coming back
 * posts it again.
 */
package com.solbelor.racingmoto.jd3w;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class FirstPage extends Activity {

	private ImageView logo;

	private Handler handler = new Handler();
	/**
	 * Kept in a field so the same instance can be both posted to and removed from the handler.
	 */
	private Runnable navigateRunnable = new Runnable() {
		@Override
		public void run() {
			openRacingMoto();
		}
	};

	public void openRacingMoto() {
		Intent intent = new Intent(this, RacingMotoActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because the window feature cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.first_page);
		loadLogo();
	}

	private void loadLogo() {
		logo = findViewById(R.id.first_page_image);
		logo.setImageResource(R.drawable.banner_first_page_word);
	}

	private void scheduleNavigation() {
		handler.postDelayed(navigateRunnable, 2000);
	}

	private void cancelNavigation() {
		handler.removeCallbacks(navigateRunnable);
	}

	@Override
	public void onResume() {
		super.onResume();

		scheduleNavigation();
	}

	@Override
	public void onStop() {
		cancelNavigation();

		super.onStop();
	}

}
