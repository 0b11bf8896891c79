/*
 * Shows the explanation of the static pregunta with a fade-in on the text and a rotating owl
 * image, loads a banner ad above and below, and waits for Continue. Continue reads the static
 * showGameOver flag: if it is set, puntosTotales is copied into GameOverActivity and the final
 * score screen opens, otherwise PreguntasActivity opens again. State reaches this screen only
 * through static fields, so they must be assigned before the activity starts;
 * ExplicacionCorrectaActivity also reads showGameOver from here.
 */
package com.obdavex.trueorfalse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obdavex.utils.Pregunta;

public class ExplicacionActivity extends AbstractBaseActivity implements Animation.AnimationListener {

	/**
	 * Set before this activity starts; without it the explanation stays empty.
	 */
	protected static Pregunta pregunta;
	Animation animFadein, rotar;
	private ImageView buho;
	private AdView adViewTop;
	private AdView adViewBottom;
	/**
	 * Static, yet rebuilt and loaded on every onCreate, so each instance shows a fresh request.
	 */
	private static AdRequest adRequestTop;
	private static AdRequest adRequestBottom;

	/**
	 * Decides where Continue goes: true leads to GameOverActivity, false back to the questions. It
	 * keeps its value until assigned again, so it must be reset before a new game.
	 */
	protected static boolean showGameOver = false;
	/**
	 * Only read when showGameOver is true, at which point it becomes the final score shown by
	 * GameOverActivity.
	 */
	protected static int puntosTotales = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_explicacion_relative);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		animFadein.setAnimationListener(ExplicacionActivity.this);
		rotar = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate);
		rotar.setAnimationListener(ExplicacionActivity.this);

		// create the AdView and show the Google Ad
		adRequestTop = new AdRequest.Builder().build();
		adViewTop = (AdView) findViewById(R.id.adview_explicacion_top);
		adViewTop.loadAd(adRequestTop);
		
		adRequestBottom = new AdRequest.Builder().build();
		adViewBottom = (AdView) findViewById(R.id.adview_explicacion_bottom);
		adViewBottom.loadAd(adRequestBottom);

		TextView explicacion = (TextView) findViewById(R.id.explicacion);
		explicacion.startAnimation(animFadein);
		explicacion.bringToFront();

		buho = (ImageView) findViewById(R.id.buho);
		buho.startAnimation(rotar);

		// Null when the system restores this screen in a new process; Continue still goes on.
		if (pregunta != null) {
			explicacion.setText(pregunta.getExplicacion());
		}

		final Button continuarBtn = (Button) findViewById(R.id.continuarBtn);
		continuarBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {

					if (showGameOver) {

						GameOverActivity.puntosTotales = puntosTotales;
						final Intent intent = new Intent(
								ExplicacionActivity.this,
								GameOverActivity.class);
						// If the target screen is already in the back stack, the screens above it
						// are finished instead of stacking another copy.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					} else {

						final Intent intent = new Intent(
								ExplicacionActivity.this,
								PreguntasActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					}

				} catch (Exception e) {
					// A failure to start the next screen is only logged; the user stays on this
					// screen.
					Log.println(Log.ERROR, "AUTH", "" + e.getMessage());
				}
			}
		});

	}

	public void showToast(final String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation.equals(animFadein)) {

		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (animation.equals(animFadein)) {

		}

	}
}
