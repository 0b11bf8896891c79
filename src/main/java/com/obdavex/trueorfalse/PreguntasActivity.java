/*
 * Runs the quiz screen. Each onCreate shows the question at a shared index and moves that index
 * on. Progress lives in static fields (question list, index, lives, correct count), so it carries
 * from one instance to the next and is what puntosTotales reads. onCreate loads the questions if
 * needed, draws the hearts for the lives left, takes the current question and wires the two answer
 * buttons. A right answer raises correctas and opens ExplicacionCorrectaActivity. A wrong one
 * costs a life and opens ExplicacionActivity, flagged to end the game when lives reach zero or the
 * last question was shown.
 */
package com.obdavex.trueorfalse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obdavex.sql.DatabaseTest;
import com.obdavex.utils.Pregunta;

import java.util.List;

public class PreguntasActivity extends AbstractBaseActivity implements Animation.AnimationListener {
	
	/**
	 * Shared by every instance and loaded once; a null or empty list makes onCreate fetch it from
	 * the database adapter.
	 */
	protected static List<Pregunta> preguntas;
	
	/**
	 * Lives left, starting at 3; onCreate maps 3 to 0 onto a hearts image, and each wrong answer
	 * subtracts one.
	 */
	protected static int vidasDisponibles = 3;
	protected static int correctas=0;
	/**
	 * Index of the next question to show; onCreate reads it and then adds one.
	 */
	protected static int preguntaActual =0;
	/**
	 * Reset from the list size on every onCreate and used only to spot the last question.
	 */
	protected static int totalPreguntas=0;
	private ImageView vidas;
	
	protected static int categoria;
	
	private TextView tituloPregunta;
	
	Animation animFadein;
	Animation rotar;
	
	private ImageView buho;
	private AdView adView;
	private AdView adViewBottom;
	private static AdRequest  adRequest;
	private static AdRequest adRequestBottom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_preguntas_relative);
		
		// Cleared for each question, so the flag is true again only if this is the last question
		// or a wrong answer ends the game.
		ExplicacionActivity.showGameOver=false;
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	    
	    if (preguntas==null || preguntas.isEmpty()) {
	    	// A screen restored in a new process starts before the start screen has made the adapter.
	    	if (MainActivity.dbAdapter == null) {
	    		MainActivity.dbAdapter = new DatabaseTest(getApplicationContext());
	    	}
	    	preguntas = MainActivity.dbAdapter.getPreguntas();
	    	System.out.println("preguntas.size() "+preguntas.size());

	    }
	    
	    animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
	                R.anim.fade_in);
	    
	    animFadein.setAnimationListener(this);
	    
	    rotar = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate);
	    
	    rotar.setAnimationListener(this);
	 
	 // Bottom
		    
		    adRequestBottom = new AdRequest.Builder().build();
		    
		    // Two banners, bottom and top, each load their own freshly built request.
		    adViewBottom = (AdView) this.findViewById(R.id.adBottom);
		    
		    adViewBottom.loadAd(adRequestBottom);
		    
		    adRequest = new AdRequest.Builder().build();
		    
		    adView = (AdView) this.findViewById(R.id.adview_preguntas);
		    
		    adView.loadAd(adRequest);
	    
	  	    
	  	  tituloPregunta = (TextView) this.findViewById(R.id.pregunta);
	   
	  	tituloPregunta.startAnimation(animFadein);
	  	
	  	buho = (ImageView) this.findViewById(R.id.buhoImage);
	  	
	  	buho.startAnimation(rotar);
	  	
	  	
	    vidas = (ImageView) this.findViewById(R.id.vidasImage);
	    
	    // A count outside 0 to 3 matches no case and leaves the layout's own image showing.
	    switch(vidasDisponibles){
	    
	    case 3:vidas.setImageResource(R.drawable.corazones_3); break;
	    case 2:vidas.setImageResource(R.drawable.corazones_2); break;
	    case 1:vidas.setImageResource(R.drawable.corazones_1); break;
	    case 0:vidas.setImageResource(R.drawable.corazones_0); break;
	    }
	    
	    	totalPreguntas = preguntas.size();
	    
	    

	    
	    // Checked before the index moves: with 10 questions, preguntaActual 9 is the last index,
	    // so showGameOver is already true when the answer comes in.
	    if(preguntaActual==totalPreguntas-1){
	    	ExplicacionActivity.showGameOver=true;
	    
	    }
	    
	    
	    // Post-increment: shows the question at the current index and leaves the index pointing at
	    // the next one for the following onCreate.
	    final Pregunta pregunta = preguntas.get(preguntaActual++);
	    
	    tituloPregunta.setText(pregunta.getPregunta());
	    
	    tituloPregunta.bringToFront();
	    
	    // Only an answer equal to "V" makes the true button the right one; any other value makes
	    // the false button right.
	    final boolean verdadero = pregunta.getRespuesta().equals("V");
	    
	    ImageButton falsoBtn = (ImageButton)this.findViewById(R.id.falsoBtn);
	 
	    falsoBtn.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					
					try{
					
							// The false button scores when the answer is not "V".
							if(!verdadero){
								
							correctas++;		
							
							// The explanation screen reads the question from this static field, so
							// it has to be set before startActivity.
							ExplicacionCorrectaActivity.pregunta = pregunta;
							
							Intent intent = new Intent(PreguntasActivity.this, ExplicacionCorrectaActivity.class);
							// CLEAR_TOP finishes any activities above an existing instance of the
							// target in this task instead of piling up another copy.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

						    startActivity(intent); 
								
							}else{
								
								// The life is taken before the check below, so starting from 3,
								// the third wrong answer brings it to 0 and ends the game.
								vidasDisponibles--;
								
								ExplicacionActivity.pregunta = pregunta;
								
								// Lives run out, or this was the last question: the game ends
								// after its explanation.
								if(vidasDisponibles==0 || ExplicacionActivity.showGameOver){
									
									ExplicacionActivity.showGameOver = true;
									
									// The score is fixed only when the game ends, from the value
									// of correctas at that moment.
									ExplicacionActivity.puntosTotales = puntosTotales();
									
									
								}
								
								Intent intent = new Intent(PreguntasActivity.this, ExplicacionActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

							    startActivity(intent); 
								
								
							}
						
					
					}catch(Exception e)
					{ Log.println(Log.ERROR, "AUTH",e.getMessage()+""); }
					
					
				}
			});
	    
	    
	    ImageButton verdadBtn = (ImageButton)this.findViewById(R.id.verdadBtn);
	    
	    verdadBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try{
						// Mirrors the false button's rules, and adds a Correct or Incorrect toast.
						if(verdadero){
							
						correctas++;		
						
						Toast.makeText(PreguntasActivity.this, "Correct", Toast.LENGTH_SHORT).show();
						
						ExplicacionCorrectaActivity.pregunta = pregunta;
						
						Intent intent = new Intent(PreguntasActivity.this, ExplicacionCorrectaActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

					    startActivity(intent); 
							
						}else{
							
							vidasDisponibles--;
							
							Toast.makeText(PreguntasActivity.this, "Incorrect", Toast.LENGTH_SHORT).show();
							
							if(vidasDisponibles==0 || ExplicacionActivity.showGameOver){
								
								ExplicacionActivity.showGameOver = true;
							
								
								ExplicacionActivity.puntosTotales = puntosTotales();
								
								
							}
							
							// Assigned after the game-over check here rather than before it;
							// either way it is set before startActivity.
							ExplicacionActivity.pregunta = pregunta;	
							
							Intent intent = new Intent(PreguntasActivity.this, ExplicacionActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 

						    startActivity(intent); 
							
							
						}
					
				
				}catch(Exception e)
				{ Log.println(Log.ERROR, "AUTH",e.getMessage()+""); }
				
				
			}
		});

	}

	/**
	 * Both animations report to these listener methods, but nothing happens on start, repeat or
	 * end.
	 */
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
	 * This game's total: 100 per correct answer minus 150, so 4 correct gives 250. 0 or 1 correct
	 * gives 0 instead of -150 or -50.
	 */
	protected static int puntosTotales(){
		if(correctas == 0 || correctas == 1 ){
			return 0;
		}
		return (correctas*100) - 150;
	}

	public void showToast(String msg){
		
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

}
