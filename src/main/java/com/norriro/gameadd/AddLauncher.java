/*
 * Shows a full-screen banner for one of three listed games and sends a tap on it to that game's
 * store page. showAdd starts this activity with the caller's game id as an extra. onCreate then
 * picks a random game other than the caller and loads that game's layout. onClick either just
 * closes the activity or opens the store page for the picked package before closing.
 */
package com.norriro.gameadd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

public class AddLauncher extends Activity implements View.OnClickListener {

	/**
	 * Intent extra key for the caller's game id.
	 */
	public static final String APP_NAME = "app";
	Button market, bt;
	RelativeLayout rltop;
	private int addNum;
	/**
	 * array and myPack are parallel lists: the same index gives a game id and its package.
	 */
	private ArrayList<Integer> array;
	private ArrayList<String> myPack;
	private String packageName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAdds();
	}

	@Override
	public void onClick(View v) {
		// The close button exists in all three layouts, but rltop and market each exist in only
		// some, so the other field stays null.
		if (v == bt) {
			this.finish();
		} else if (v == market || v == rltop) {
			AUtils.rate(this.getApplicationContext(),packageName);
			this.finish();
		}
	}

	public static final void showAdd(Context ctx, int appName) {
		Intent i = new Intent(ctx, AddLauncher.class);
		i.putExtra(APP_NAME, appName);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	// Picks a random banner, leaving out the calling app if it is one of the listed ones
	private void initAdds() {
		// If no extra is set, 100 is used, which counts as not listed.
		addNum = getIntent().getIntExtra(APP_NAME, 100);
		array = new ArrayList<Integer>();
		myPack = new ArrayList<String>();
		array.add(AppName.NIGHT_PORTAL);
		array.add(AppName.BIKE_STUNT);
		array.add(AppName.MECHANISM);
		myPack.add("com.telsalor.studio.night.portal");
		myPack.add("com.telsalor.studio.bike.mania");
		myPack.add("com.telsalor.studio.mechanism.physics.game");

		int type;
		Random rand = new Random();

		// Ids below 3 match list positions. For example, addNum 1 removes BIKE_STUNT and its
		// package, leaving [0, 2], so nextInt(2) picks either NIGHT_PORTAL or MECHANISM. Ids of 3
		// or more, such as NOT_LISTED, leave all three entries.
		if (addNum < 3) {
			array.remove(addNum);
			myPack.remove(addNum);
			type = rand.nextInt(2);
		} else {
			type = rand.nextInt(3);
		}
		int x = array.get(type);
		// packageName is set before the layout loads, so onClick always rates the game that is
		// shown.
		packageName = myPack.get(type);

		switch (x) {
		case AppName.NIGHT_PORTAL:
			initNightPortal();
			break;
		case AppName.BIKE_STUNT:
			initBikeStunt();
			break;
		case AppName.MECHANISM:
			initMechanism();

			break;
		// Only ids 0 to 2 are ever in the list, so this branch is not reached from these lists.
		default:
			initMechanism();
			break;
		}

	}

	private void initNightPortal() {
		setContentView(R.layout.banner1);
		rltop = findViewById(R.id.rltop);
		rltop.setOnClickListener(this);
		bt = findViewById(R.id.close);
		bt.setOnClickListener(this);
	}

	private void initBikeStunt() {
		setContentView(R.layout.banner2);
		rltop = findViewById(R.id.rltop);
		rltop.setOnClickListener(this);
		bt = findViewById(R.id.close);
		bt.setOnClickListener(this);
	}

	private void initMechanism() {
		setContentView(R.layout.banner3);
		// The third layout has a market button and no rltop area.
		bt = findViewById(R.id.close);
		market = findViewById(R.id.market);
		bt.setOnClickListener(this);
		market.setOnClickListener(this);
	}

}
