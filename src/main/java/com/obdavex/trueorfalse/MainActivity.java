/*
 * Home screen: it creates the shared DatabaseTest, shows the best saved score for category 0 with
 * its star rating, and starts a new game or opens the score list. dbAdapter is static and
 * package-visible so GameOverActivity can reach it after this activity has created it. Starting a
 * game resets PreguntasActivity's static game state before the intent is sent, and the back key
 * asks for confirmation before closing this screen. An interstitial ad is requested on creation
 * and shown as soon as it loads.
 */
package com.obdavex.trueorfalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obdavex.sql.DatabaseTest;
import com.obdavex.utils.Puntaje;

import java.util.List;

public class MainActivity extends AbstractBaseActivity {

	static DatabaseTest dbAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout_music);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdListener adListener = new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		};

        interstitial.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);


		// Built with the application context, so the static field does not hold this activity;
		// each onCreate replaces the previous helper.
		dbAdapter = new DatabaseTest(getApplicationContext());

		// inicio
		final Button start = (Button) findViewById(R.id.iniciarBtn);

		// puntos
		final Button puntos = (Button) findViewById(R.id.puntosBtn);

		// leaderboard
		final Button leaderboard = (Button) findViewById(R.id.leaderBtn);

		final ImageView estrellas = (ImageView) findViewById(R.id.estrellasMain);
		long puntosTotales = 0;

		if (dbAdapter != null) {

			// With no row for category 0 the list is empty, so the screen shows 0 and no stars.
			List<Puntaje> puntajes = dbAdapter.getPuntajeByCategoria(0);

			if (!puntajes.isEmpty()) {
				Puntaje puntaje = puntajes.get(0);
				puntosTotales = puntaje.getMax();
			}
		}

		// Same thresholds as GameOverActivity: 40000 or more three stars, 25000 to 39999 two,
		// 10001 to 24999 one, otherwise none.
		if (puntosTotales >= 40000) {
			estrellas.setImageResource(R.drawable.estrellas_3);
		} else if (puntosTotales >= 25000 && puntosTotales < 40000) {
			estrellas.setImageResource(R.drawable.estrellas_2);
		} else if (puntosTotales > 10000 && puntosTotales < 25000) {
			estrellas.setImageResource(R.drawable.estrellas_1);
		} else {
			estrellas.setImageResource(R.drawable.estrellas_0);
		}

		System.out.println("despues del ad");
		final TextView puntaje = (TextView) findViewById(R.id.puntosTxtMain);
		puntaje.setText(String.valueOf(puntosTotales));

		puntos.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				try {

					final Intent intent = new Intent(MainActivity.this,
							PuntajeActivity.class);
					startActivity(intent);

				} catch (Exception e) {
					Log.println(Log.ERROR, "AUTH", "" + e.getMessage());
				}
			}

		});

		leaderboard.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
			}
		});

		start.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {

					final Intent intent = new Intent(MainActivity.this,
							PreguntasActivity.class);

					// Resets the shared game state held in PreguntasActivity's static fields
					// before starting: category 0, no loaded question list, first question, three
					// lives and zero correct answers.
					PreguntasActivity.categoria = 0;
					PreguntasActivity.preguntas = null;
					PreguntasActivity.preguntaActual = 0;
					PreguntasActivity.vidasDisponibles = 3;
					PreguntasActivity.correctas = 0;

					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				} catch (Exception e) {
					Log.println(Log.ERROR, "AUTH", "" + e.getMessage());
				}
			}
		});

	}

	@Override
	public void onBackPressed() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so only the two buttons close the dialog; Exit finishes this activity,
		// Cancel keeps it open.
		builder.setMessage("Are tou sure you want to exit?")
				.setCancelable(false)
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(final DialogInterface dialog,
									final int id) {
								dialog.cancel();
							}
						})
				.setPositiveButton("Exit",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								finish();
							}

						});
		final AlertDialog alert = builder.create();
		alert.show();

	}
}
