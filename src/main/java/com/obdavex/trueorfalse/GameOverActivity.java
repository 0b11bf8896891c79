/*
 * Final score screen: shows puntosTotales, picks a star image from it, and saves it as the new
 * best score for category 0 when it beats the stored one. It also requests an interstitial ad that
 * shows itself once loaded, plus two banner ads. puntosTotales is a static field that callers set
 * before starting this activity, and database access goes through the static
 * MainActivity.dbAdapter, so saving depends on MainActivity having been created in this process.
 * Continue returns to MainActivity, clearing the screens above it.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obdavex.utils.Puntaje;

public class GameOverActivity extends AbstractBaseActivity implements Animation.AnimationListener {

	protected static int puntosTotales = 0;
	Animation animFadein, animZoomIn, rotar;
	private ImageView buho;
	private ImageView estrellas;
	private AdView adViewTop;
	private AdView adViewBottom;
	private static AdRequest adRequestTop;
	private static AdRequest adRequestBottom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_final_relative);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The ad is shown as soon as it finishes loading, through displayInterstitial inherited
        // from AbstractBaseActivity.
        AdListener adListener = new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		};

        interstitial.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);


		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		animFadein.setAnimationListener(GameOverActivity.this);

		animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_in);
		animZoomIn.setAnimationListener(GameOverActivity.this);
		rotar = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate);
		rotar.setAnimationListener(GameOverActivity.this);

		// create the AdView and show the Google Ad
		adRequestTop = new AdRequest.Builder().build();
		adViewTop = (AdView) findViewById(R.id.adview_explicacion_top);
		adViewTop.loadAd(adRequestTop);
		
		adRequestBottom = new AdRequest.Builder().build();
		adViewBottom = (AdView) findViewById(R.id.adview_explicacion_bottom);
		adViewBottom.loadAd(adRequestBottom);
		estrellas = (ImageView) findViewById(R.id.estrellasView);



		// Thresholds: 40000 or more gives three stars, 25000 to 39999 two, 10001 to 24999 one, and
		// 10000 or less none; for example 10000 gives no stars while 10001 gives one, because the
		// third test uses a strict greater-than.
		if (puntosTotales >= 40000) {
			estrellas.setImageResource(R.drawable.estrellas_3);
		} else if (puntosTotales >= 25000 && puntosTotales < 40000) {
			estrellas.setImageResource(R.drawable.estrellas_2);
		} else if (puntosTotales > 10000 && puntosTotales < 25000) {
			estrellas.setImageResource(R.drawable.estrellas_1);
		} else {
			estrellas.setImageResource(R.drawable.estrellas_0);
		}

		if (MainActivity.dbAdapter != null) {

			// Takes the first score row of category 0 as the stored best.
			Puntaje puntaje = MainActivity.dbAdapter.getPuntajeByCategoria(0)
					.get(0);
			long puntosAnterior = puntaje.getMax();

			// Only a higher score is written: with 30000 stored, a game of 25000 leaves it
			// unchanged and a game of 45000 replaces it.
			if (puntosTotales > puntosAnterior) {
				MainActivity.dbAdapter.actualizaPuntaje(0, puntosTotales);
			}

		}

		TextView puntos = (TextView) findViewById(R.id.textViewPuntos);
		puntos.startAnimation(animFadein);
		puntos.bringToFront();

		buho = (ImageView) findViewById(R.id.buho);
		buho.startAnimation(rotar);

		puntos.setText(String.valueOf(puntosTotales));

		final Button continuarBtn = (Button) findViewById(R.id.continuarBtn);
		continuarBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {

					final Intent intent = new Intent(GameOverActivity.this,
							MainActivity.class);
					// Finishes the game screens above an existing MainActivity instead of adding a
					// second home screen.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				} catch (Exception e) {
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
