package com.obdavex.trueorfalse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavex.utils.Pregunta;

import org.robolectric.Robolectric;

/**
 * Test helpers that walk the app's screens the way they start each other.
 */
final class Flow {

	private Flow() {
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the screen that the given one started last, from the intent that it started.
	 */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static PreguntasActivity newGame() throws Exception {
		MainActivity main = StartApp.launch();
		click(main, R.id.iniciarBtn);
		return next(main, PreguntasActivity.class);
	}

	/**
	 * The question on screen: the one before the index that PreguntasActivity moved on.
	 */
	static Pregunta shown() {
		return PreguntasActivity.preguntas.get(PreguntasActivity.preguntaActual - 1);
	}

	/**
	 * Answers the question on screen, right or wrong, and opens the explanation it leads to.
	 */
	static Activity answer(PreguntasActivity preguntas, boolean right) {
		boolean verdadero = shown().getRespuesta().equals("V");
		click(preguntas, right == verdadero ? R.id.verdadBtn : R.id.falsoBtn);
		Class<? extends Activity> explicacion = right ? ExplicacionCorrectaActivity.class : ExplicacionActivity.class;
		return next(preguntas, explicacion);
	}

	/**
	 * Plays a new game with the given answers, continuing after each explanation but the last.
	 */
	static Activity play(boolean... right) throws Exception {
		Activity explicacion = answer(newGame(), right[0]);
		for (int i = 1; i < right.length; i++) {
			click(explicacion, R.id.continuarBtn);
			explicacion = answer(next(explicacion, PreguntasActivity.class), right[i]);
		}
		return explicacion;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
