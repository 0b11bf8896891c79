package com.obdavex.trueorfalse;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's launcher activity from a MAIN/LAUNCHER intent, the way a
 * launcher does, and prints what the start screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Starts the activity that the package manager gives for the launcher intent.
	 */
	static MainActivity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obdavex.trueorfalse");
		Class<? extends MainActivity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(MainActivity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		MainActivity main = launch();
		System.out.println("True or False, start screen");
		System.out.println("Best score: " + ((TextView) main.findViewById(R.id.puntosTxtMain)).getText());
		for (int id : new int[] { R.id.iniciarBtn, R.id.puntosBtn, R.id.leaderBtn }) {
			System.out.println("[" + ((Button) main.findViewById(id)).getText() + "]");
		}
	}
}
