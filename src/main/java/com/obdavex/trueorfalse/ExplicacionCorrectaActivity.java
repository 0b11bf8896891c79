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

/**
 * Shows the explanation for pregunta, then returns to the questions or, after the last question,
 * goes to the final score screen.
 */
public class ExplicacionCorrectaActivity extends AbstractBaseActivity implements Animation.AnimationListener {

	/**
	 * Set before this activity starts; without it the explanation stays empty.
	 */
	protected static Pregunta pregunta;
	/**
	 * Each onCreate loads them and registers this instance as listener.
	 */
	Animation animFadein, rotar;
	private ImageView buho;
	private AdView adViewTop;
	private AdView adViewBottom;
	private static AdRequest adRequestTop;
	private static AdRequest adRequestBottom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_explicacion_correcta_relative);

		// Locked to portrait so a rotation does not recreate the screen and restart the
		// animations.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		animFadein.setAnimationListener(ExplicacionCorrectaActivity.this);
		rotar = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate);
		rotar.setAnimationListener(ExplicacionCorrectaActivity.this);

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

					Class<?> siguiente = PreguntasActivity.class;
					if (ExplicacionActivity.showGameOver) {
						GameOverActivity.puntosTotales = PreguntasActivity.puntosTotales();
						siguiente = GameOverActivity.class;
					}
					final Intent intent = new Intent(ExplicacionCorrectaActivity.this, siguiente);
					// If the target screen is already in the back stack, the screens above it are
					// finished rather than stacking another copy.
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
