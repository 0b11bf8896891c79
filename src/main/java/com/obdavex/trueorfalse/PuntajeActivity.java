/*
 * Shows the player's best score in each of ten categories. onCreate loads a fade and a zoom
 * animation and finds one label per category. When MainActivity.dbAdapter exists, it appends each
 * stored maximum from getPuntajes to the label picked by that row's category number, 1 to 10. The
 * labels then fade in and the owl image zooms in.
 */
package com.obdavex.trueorfalse;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavex.utils.Puntaje;

import java.util.List;

public class PuntajeActivity extends AbstractBaseActivity implements Animation.AnimationListener {
	
	Animation animFadein;
	Animation animZoomIn;
	private ImageView buho;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_puntos_relative);
		
		//Bloqueo orientación de la pantalla
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);
	    
	    animFadein.setAnimationListener(this);
	    
	    animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_in);
	    
	    animZoomIn.setAnimationListener(this);
	    
	    System.out.println("despues del ad");
		
		TextView musicaText = (TextView) findViewById(R.id.musicaText);
		TextView historiaText = (TextView) findViewById(R.id.historiaText);
		TextView cienciaText = (TextView) findViewById(R.id.cienciaText);
		TextView animeText = (TextView) findViewById(R.id.animeText);
		TextView videojuegoText = (TextView) findViewById(R.id.videojuegosText);
		TextView tvText = (TextView) findViewById(R.id.tvText);
		TextView peliText = (TextView) findViewById(R.id.peliText);
		TextView tierraText = (TextView) findViewById(R.id.tierraText);
		TextView deportesText = (TextView) findViewById(R.id.deportesText);
		TextView sociedadText = (TextView) findViewById(R.id.sociedadText);
		
		// With no adapter, the labels keep their layout text and no score is added.
		if(MainActivity.dbAdapter!=null){
			
			List<Puntaje> puntajes = MainActivity.dbAdapter.getPuntajes();
			
			// An empty list also leaves every label as laid out.
			if(!puntajes.isEmpty()){
				
				for (Puntaje pnts : puntajes) {
		        	
		        	// Numbers 1 to 10 each pick one label; any other category is skipped. Each row
		        	// appends, so two rows with the same category add both maxima one after the
		        	// other to that label.
		        	switch(pnts.getCategoria()){
		        										  															   	 
		        	// The new text is the label's current text followed by the maximum, so a max
		        	// of 250 makes the label end in "250".
		        	case 1:musicaText.setText((String) musicaText.getText()+String.valueOf(pnts.getMax())); break;
		        	case 2:historiaText.setText((String) historiaText.getText()+String.valueOf(pnts.getMax())); break;
		        	case 3:cienciaText.setText((String) cienciaText.getText()+String.valueOf(pnts.getMax())); break;
		        	case 4:animeText.setText((String) animeText.getText()+String.valueOf(pnts.getMax())); break;
		        	case 5:videojuegoText.setText((String) videojuegoText.getText()+String.valueOf(pnts.getMax())); break;  
		        	case 6:tvText.setText((String) tvText.getText()+String.valueOf(pnts.getMax())); break;  
		        	case 7:peliText.setText((String) peliText.getText()+String.valueOf(pnts.getMax())); break;
		        	case 8:tierraText.setText((String) tierraText.getText()+String.valueOf(pnts.getMax())); break; 
		        	case 9:deportesText.setText((String) deportesText.getText()+String.valueOf(pnts.getMax())); break;
		        	case 10:sociedadText.setText((String) sociedadText.getText()+String.valueOf(pnts.getMax())); break;  
		        		
		        	}
		        }
				
			}
			
					
		}
		
		System.out.println("despues del puntos");
		
		// A single Animation object drives all ten labels, so they fade in together.
		musicaText.startAnimation(animFadein);
		historiaText.startAnimation(animFadein);
		cienciaText.startAnimation(animFadein);
		animeText.startAnimation(animFadein);
		videojuegoText.startAnimation(animFadein);
		tvText.startAnimation(animFadein);
		peliText.startAnimation(animFadein);
		tierraText.startAnimation(animFadein);
		deportesText.startAnimation(animFadein);
		sociedadText.startAnimation(animFadein);
		
		buho = (ImageView) this.findViewById(R.id.buho);
		
		// The owl gets the zoom animation instead of the fade.
		buho.startAnimation(animZoomIn);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	/**
	 * Uses the application context rather than the activity for the toast.
	 */
	public void showToast(String msg){
		
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	

}
