/*
 * Checks the game's numbers through the same screen flow as JobsTest, plus direct reads of the
 * database adapter. Totals come from the game over screen, the stored best from category 0's row,
 * and star images from both the game over and the start screen for each threshold.
 */
package com.obdavex.trueorfalse;

import static com.obdavex.trueorfalse.Flow.answer;
import static com.obdavex.trueorfalse.Flow.click;
import static com.obdavex.trueorfalse.Flow.image;
import static com.obdavex.trueorfalse.Flow.next;
import static com.obdavex.trueorfalse.Flow.play;
import static com.obdavex.trueorfalse.Flow.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obdavex.sql.DatabaseTest;
import com.obdavex.utils.Pregunta;
import com.obdavex.utils.Puntaje;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The rules that the jobs rest on: lives, totals, stars, the stored best, the end of the list and
 * how the database rows are read.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Continue after the last explanation leads to game over, not to another question.
	 */
	private static GameOverActivity gameOver(Activity explicacion) {
		click(explicacion, R.id.continuarBtn);
		return next(explicacion, GameOverActivity.class);
	}

	private static long best() {
		// Category 0 is the row a finished game updates here.
		return MainActivity.dbAdapter.getPuntajeByCategoria(0).get(0).getMax();
	}

	@Test
	public void livesShowHeartsAndTheirEndGivesZeroForOneRight() throws Exception {
		// One right, then wrong answers: hearts drop to 2, then 1, and the third wrong ends the
		// game with 0.
		Activity explicacion = play(true, false);
		for (int corazones : new int[] { R.drawable.corazones_2, R.drawable.corazones_1 }) {
			click(explicacion, R.id.continuarBtn);
			PreguntasActivity preguntas = next(explicacion, PreguntasActivity.class);
			assertEquals(corazones, image(preguntas, R.id.vidasImage));
			explicacion = answer(preguntas, false);
		}
		GameOverActivity gameOver = gameOver(explicacion);
		assertEquals("0", text(gameOver, R.id.textViewPuntos));
	}

	@Test
	public void lastQuestionEndsTheGameEitherWay() throws Exception {
		boolean[] allRight = new boolean[12];
		Arrays.fill(allRight, true);
		// All 12 right: the list runs out, the total is 1050 and it becomes the best.
		assertEquals("1050", text(gameOver(play(allRight)), R.id.textViewPuntos));
		assertEquals(1050, best());

		// Wrong on the last question still ends the game with lives left, at 950.
		allRight[11] = false;
		assertEquals("950", text(gameOver(play(allRight)), R.id.textViewPuntos));
	}

	@Test
	public void starsFollowTheThresholds() throws Exception {
		StartApp.launch();
		// 10000 still gives no star and 10001 gives one; 25000 and 40000 give two and three.
		int[][] stars = { { 10000, R.drawable.estrellas_0 }, { 10001, R.drawable.estrellas_1 },
				{ 25000, R.drawable.estrellas_2 }, { 40000, R.drawable.estrellas_3 } };
		for (int[] s : stars) {
			GameOverActivity.puntosTotales = s[0];
			// Game over reads the static total when built, so no game has to be played.
			GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class).setup().get();
			assertEquals(s[1], image(gameOver, R.id.estrellasView));
			// The same total stored as the best must give the same stars on the start screen.
			MainActivity.dbAdapter.actualizaPuntaje(0, s[0]);
			assertEquals(s[1], image(StartApp.launch(), R.id.estrellasMain));
		}
	}

	@Test
	public void onlyAHigherTotalReplacesTheBest() throws Exception {
		StartApp.launch();
		MainActivity.dbAdapter.actualizaPuntaje(0, 300);
		// Lower than the stored 300, so building game over leaves the best as it is.
		GameOverActivity.puntosTotales = 200;
		Robolectric.buildActivity(GameOverActivity.class).setup();
		assertEquals(300, best());
	}

	@Test
	public void databaseReadsItsRows() throws Exception {
		StartApp.launch();
		DatabaseTest db = MainActivity.dbAdapter;
		db.actualizaPuntaje(5, 80);
		List<Puntaje> puntajes = db.getPuntajes();
		// 11 score rows; each one but category 5 stays at 0, and each can be fetched by its own
		// category.
		assertEquals(11, puntajes.size());
		for (Puntaje p : puntajes) {
			assertEquals(p.getCategoria() == 5 ? 80 : 0, p.getMax());
			assertEquals(p.getCategoria(), db.getPuntajeByCategoria(p.getCategoria()).get(0).getCategoria());
		}

		List<Pregunta> preguntas = db.getPreguntas();
		assertEquals(12, preguntas.size());
		for (Pregunta p : preguntas) {
			// One known question is found by its text, and its answer and explanation are read in
			// full.
			if (p.getPregunta().equals("The Olympic Games are held every two years.")) {
				assertEquals("F", p.getRespuesta());
				assertEquals("The Summer and Winter Games each come every four years.", p.getExplicacion());
				return;
			}
		}
		// Reached only when no row has that text.
		throw new AssertionError("question not read");
	}
}
