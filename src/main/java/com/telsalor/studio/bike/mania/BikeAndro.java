/*
 * Hosts the libGDX game in a RelativeLayout with a smart banner pinned top-left, and hides that
 * banner until the game asks for it through showAds. Requests from the game's render thread reach
 * the UI thread in three ways: a Handler for banner visibility, posts to the game view for
 * dialogs, toasts and store links, and runOnUiThread for interstitials. One interstitial is loaded
 * during setup and reloaded after each close, so showing one never waits for a load. Each store
 * link checks connectivity first and shows a toast instead when the device is offline.
 */
package com.telsalor.studio.bike.mania;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.obreza.base.ObreZa;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Android activity that hosts the ObreZa view with a top banner, interstitial ads, rating links
 * and a quit dialog.
 */
public class BikeAndro extends AndroidApplication implements
		IActivityRequestHandler {

	public static boolean showAdd;

	Button yesButon, noButton;
	AlertDialog alertDialog;
	public Context context;
	View gameView;

	Button submit;
	Button more;
	Button cancel;

	/* Ads */
	AdView adView;
	private InterstitialAd interstitial;

	/**
	 * Message codes read by handler; they choose between VISIBLE and GONE for the banner.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	/**
	 * Built with the no-argument constructor during field initialisation, so it runs messages on
	 * the thread that creates the activity, which lets showAds be called from any thread.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case HIDE_ADS: {

				adView.setVisibility(View.GONE);
				break;
			}

			case SHOW_ADS: {

				adView.setVisibility(View.VISIBLE);

				break;
			}

			default:
				break;
			}
		}
	};

	/**
	 * The listener reloads a fresh ad each time one is dismissed, so a loaded ad is usually ready
	 * for the next show.
	 */
	private void admobInterestialAds() {

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.INTERESTIAL_AD_UNIT_ID));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				// Load the interstitial ad again when the
				// previous interstitial was dismissed.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}

		});

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void showOrLoadInterstital() {
		try {

			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// If no ad has finished loading, the call does nothing; loading happens only
					// in admobInterestialAds and after a close.
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}
			});

		} catch (Exception e) {
		}

	}

	final String appPackageName = "com.example.mechanism.physics.game";

	private void setupAds() {

		admobInterestialAds();
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);

		adView.setAdUnitId(getString(R.string.BANNER_AD_UNIT_ID));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	/**
	 * All five random outcomes call showOrLoadInterstital, so every call tries to show an
	 * interstitial.
	 */
	public void adHandler() {

		Random ran = new Random();
		int x = ran.nextInt(5);
		switch (x) {

		case 0:
			showOrLoadInterstital();
			break;

		case 1:
			showOrLoadInterstital();
			break;

		case 2:
			showOrLoadInterstital();
			break;

		case 3:
			showOrLoadInterstital();
			break;

		case 4:
			showOrLoadInterstital();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		RelativeLayout layout = new RelativeLayout(this);

		// The game view is added before the banner, so the banner, as the later child of the
		// RelativeLayout, is drawn above the game.
		gameView = initializeForView(new ObreZa(this, context));
		layout.addView(gameView); 
		// Must run before layout.addView(adView), because adView is created here.
		setupAds();

		final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		layout.addView(adView, adParams);

		setContentView(layout);

		showRateDia();

		// The banner starts hidden; the game shows it later through showAds(true).
		showAds(false);

	}

	public void showRateDia() {
		gameView.post(new Runnable() {

			@Override
			public void run() {
				// Posted to the game view so it runs on the UI thread once the view is attached.
				AppRater.app_launched(context);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * time goes straight to Toast.setDuration, so it should be Toast.LENGTH_SHORT or
	 * Toast.LENGTH_LONG. The font asset is loaded again on every call.
	 */
	public void ShowToast(final String text, final int time) {
		gameView.post(new Runnable() {

			@Override

			public void run() {

				View layout = getLayoutInflater().inflate(
						R.layout.customtoast, null);
				TextView textV = layout.findViewById(R.id.text);
				textV.setText(text);
				Typeface fontFace = Typeface.createFromAsset(getAssets(),
						"KOMIKAX.ttf");
				textV.setTypeface(fontFace, Typeface.BOLD);
				textV.setTextColor(Color.rgb(255, 140, 0));

				Toast toast = new Toast(getApplicationContext());
				toast.setView(layout);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(time);
				toast.show();

			}
		});
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without passing the event to super.
		return false;

	}

	public void moreapps() {
		gameView.post(new Runnable() {
			@Override
			public void run() {

				if (isNetConnected(context)) {

					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://search?q=pub:EXAMPLE+GAMES"));
					browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(browserIntent);

				}
			}
		});
	}

	public void rate() {
		gameView.post(new Runnable() {
			@Override
			public void run() {

				if (isNetConnected(context)) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + context.getPackageName()))
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}
		});
	}

	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. Otherwise it shows a long toast, so callers must be on a thread with a Looper,
	 * and all callers here post to the game view.
	 */
	static boolean isNetConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			Toast.makeText(context,
					"Please enable wifi or data from settings",
					Toast.LENGTH_LONG).show();
			return false;
		}
	}

	@Override
	public void showAds(boolean show) {

		// Sends a message rather than touching adView directly, so visibility always changes on
		// the handler's thread.
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	public void showDialogConfimation() {

		// Tries the interstitial first, then builds the quit dialog.
		showOrLoadInterstital();

		gameView.post(new Runnable() {
			@Override
			public void run() {
				DisplayMetrics dm = getResources().getDisplayMetrics();

				int height = dm.heightPixels;
				int width = dm.widthPixels;

				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// A ColorDrawable of 0 is fully transparent, so only the inflated layout is
				// visible.
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(0));
				dialog.setCancelable(true);
				final ViewGroup dialogView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.quit_dialog, null);
				
				// Sizes the dialog's children from the screen. On a 1280 by 720 display, the first
				// child becomes 768 by 360 and the second 768 by 72.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						Math.round(0.6f * width), Math.round(0.5f * height));

				dialogView.getChildAt(0).setLayoutParams(params);

				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						Math.round(0.6f * width), Math.round(0.1f * height));

				dialogView.getChildAt(1).setLayoutParams(params1);
				

				dialog.setContentView(dialogView);

				dialogView.findViewById(R.id.banner).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								openMarket();
								dialog.dismiss();
							}
						});

				dialogView.findViewById(R.id.getIt).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								openMarket();
								dialog.dismiss();
							}
						});

				dialogView.findViewById(R.id.exit).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								// Ends the whole process at once, with no normal finish of the
								// activity.
								System.exit(0);
							}
						});

				dialog.show();

			}
		});

	}

	/**
	 * Tries the market URI first and falls back to the web store URL when no installed app handles
	 * market links.
	 */
	void openMarket() {
		gameView.post(new Runnable() {

			@Override
			public void run() {

				if (isNetConnected(context)) {
					try {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.example.mechanism.physics.game")));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.example.mechanism.physics.game")));
					}

				}
			}
		});

	}

}
