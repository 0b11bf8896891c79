/*
 * Drives the app through Robolectric from the launcher screen, one test per visible job: start
 * screen, exit dialog, new game, answering, explanations, game over and the scores list. Screens
 * come from StartApp.launch and the Flow helpers, which take the intent a screen started and build
 * the next activity from it, so every check follows the order in which the app opens its screens.
 * Some tests write static fields of the activities directly, to copy state left by an earlier game
 * or lost with a new process.
 */
package com.obdavex.trueorfalse;

import static com.obdavex.trueorfalse.Flow.answer;
import static com.obdavex.trueorfalse.Flow.click;
import static com.obdavex.trueorfalse.Flow.image;
import static com.obdavex.trueorfalse.Flow.newGame;
import static com.obdavex.trueorfalse.Flow.next;
import static com.obdavex.trueorfalse.Flow.play;
import static com.obdavex.trueorfalse.Flow.shown;
import static com.obdavex.trueorfalse.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * One test for each job of the app, started from the launcher on the bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void startScreenShowsBestScoreStarsAndInterstitial() throws Exception {
		MainActivity main = StartApp.launch();
		assertEquals("0", text(main, R.id.puntosTxtMain));
		assertEquals(R.drawable.estrellas_0, image(main, R.id.estrellasMain));
		assertTrue(main.interstitial.isLoaded());

		// Category 0 is the row the start screen shows; 40000 is the three-star total.
		MainActivity.dbAdapter.actualizaPuntaje(0, 40000);
		// Launching again rereads the stored best, so the new value shows.
		main = StartApp.launch();
		assertEquals("40000", text(main, R.id.puntosTxtMain));
		assertEquals(R.drawable.estrellas_3, image(main, R.id.estrellasMain));
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		MainActivity main = StartApp.launch();
		// Back does not finish at once: it opens a dialog whose message is matched word for word.
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are tou sure you want to exit?", shadowOf(dialog).getMessage().toString());
		// Idling the main looper lets the click's handler run before isFinishing is checked.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void newGameResetsTheRound() throws Exception {
		MainActivity main = StartApp.launch();
		// Leftovers from an earlier game; the start button has to clear every one of them before
		// the question screen opens.
		PreguntasActivity.categoria = 4;
		PreguntasActivity.preguntas = new ArrayList<>();
		PreguntasActivity.preguntaActual = 7;
		PreguntasActivity.vidasDisponibles = 1;
		PreguntasActivity.correctas = 5;
		click(main, R.id.iniciarBtn);
		assertEquals(0, PreguntasActivity.categoria);
		// The list goes back to null rather than to an empty list.
		assertNull(PreguntasActivity.preguntas);
		assertEquals(0, PreguntasActivity.preguntaActual);
		// Three lives to start; one wrong answer leaves 2, as checked below.
		assertEquals(3, PreguntasActivity.vidasDisponibles);
		assertEquals(0, PreguntasActivity.correctas);
		next(main, PreguntasActivity.class);
	}

	@Test
	public void answersCountAndOpenTheirExplanation() throws Exception {
		PreguntasActivity preguntas = newGame();
		// The bundled database gives 12 questions; the first is on screen with three hearts.
		assertEquals(12, PreguntasActivity.preguntas.size());
		assertEquals(PreguntasActivity.preguntas.get(0).getPregunta(), text(preguntas, R.id.pregunta));
		assertEquals(R.drawable.corazones_3, image(preguntas, R.id.vidasImage));
		// answer picks True or False from the shown question's stored V or F.
		answer(preguntas, true);
		assertEquals(1, PreguntasActivity.correctas);

		preguntas = newGame();
		answer(preguntas, false);
		assertEquals(2, PreguntasActivity.vidasDisponibles);

		preguntas = newGame();
		// Pressing True without looking: the toast says Correct only when the stored answer is V.
		boolean verdadero = shown().getRespuesta().equals("V");
		click(preguntas, R.id.verdadBtn);
		assertEquals(verdadero ? "Correct" : "Incorrect", ShadowToast.getTextOfLatestToast());

		// Restored by the system in a new process, before the start screen has run.
		MainActivity.dbAdapter = null;
		// The text must match the entry before the index, so setup alone must reload the list
		// without the start screen's adapter and move the index past 0.
		PreguntasActivity.preguntas = null;
		PreguntasActivity.preguntaActual = 0;
		preguntas = Robolectric.buildActivity(PreguntasActivity.class).setup().get();
		assertEquals(shown().getPregunta(), text(preguntas, R.id.pregunta));
	}

	/**
	 * The explanation of the first question, right or wrong, then Continue to the second one.
	 */
	private static void explanationContinuesToTheNextQuestion(boolean right) throws Exception {
		PreguntasActivity preguntas = newGame();
		// Read first, while shown() still points at the first question.
		String explicacion = shown().getExplicacion();
		Activity explicacionActivity = answer(preguntas, right);
		assertEquals(explicacion, text(explicacionActivity, R.id.explicacion));
		click(explicacionActivity, R.id.continuarBtn);
		preguntas = next(explicacionActivity, PreguntasActivity.class);
		// The new question screen shows index 1, the second question.
		assertEquals(PreguntasActivity.preguntas.get(1).getPregunta(), text(preguntas, R.id.pregunta));
	}

	@Test
	public void rightExplanationContinuesToTheNextQuestion() throws Exception {
		explanationContinuesToTheNextQuestion(true);
	}

	@Test
	public void wrongExplanationContinuesToTheNextQuestion() throws Exception {
		explanationContinuesToTheNextQuestion(false);

		// Restored by the system in a new process, with no question handed on.
		ExplicacionActivity.pregunta = null;
		// Even with no question handed on, the screen must build and Continue must still open the
		// question screen.
		ExplicacionActivity explicacion = Robolectric.buildActivity(ExplicacionActivity.class).setup().get();
		click(explicacion, R.id.continuarBtn);
		next(explicacion, PreguntasActivity.class);
	}

	@Test
	public void gameOverShowsAndStoresTheTotal() throws Exception {
		// Two right, then three wrong use up the three lives; the total is 50.
		Activity explicacion = play(true, true, false, false, false);
		click(explicacion, R.id.continuarBtn);
		GameOverActivity gameOver = next(explicacion, GameOverActivity.class);
		assertEquals("50", text(gameOver, R.id.textViewPuntos));
		// 50 is under the first star threshold, so no stars.
		assertEquals(R.drawable.estrellas_0, image(gameOver, R.id.estrellasView));
		assertTrue(gameOver.interstitial.isLoaded());

		click(gameOver, R.id.continuarBtn);
		// The start screen now shows 50 as the best, so game over stored the total.
		assertEquals("50", text(next(gameOver, MainActivity.class), R.id.puntosTxtMain));
	}

	@Test
	public void scoresScreenShowsEachCategory() throws Exception {
		MainActivity main = StartApp.launch();
		// Category 3 is the Science row below; only its value changes.
		MainActivity.dbAdapter.actualizaPuntaje(3, 700);
		click(main, R.id.puntosBtn);
		PuntajeActivity puntaje = next(main, PuntajeActivity.class);
		// Ids and labels pair by index, so both arrays must keep the same order.
		int[] ids = { R.id.musicaText, R.id.historiaText, R.id.cienciaText, R.id.animeText,
				R.id.videojuegosText, R.id.tvText, R.id.peliText, R.id.tierraText, R.id.deportesText,
				R.id.sociedadText };
		String[] labels = { "Music: 0", "History: 0", "Science: 700", "Anime: 0", "Video games: 0",
				"TV: 0", "Movies: 0", "Earth: 0", "Sports: 0", "Society: 0" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(labels[i], text(puntaje, ids[i]));
		}
	}
}
