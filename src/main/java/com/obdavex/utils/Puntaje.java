/*
 * Plain holder for one best-score row, filled through setters; only max and categoria can be read
 * back, which is how the tests find a category's stored best.
 */
package com.obdavex.utils;

/**
 * One row of table puntaje: the best score of a category.
 */
public class Puntaje {

	/**
	 * Kept as a long; the tests store totals such as 40000.
	 */
	private long max;
	private String dificultad;
	private int rondas;
	private String usuario;
	private int categoria;

	public long getMax() {
		return max;
	}

	public void setMax(long max) {
		this.max = max;
	}

	public void setDificultad(String dificultad) {
		this.dificultad = dificultad;
	}

	public void setRondas(int rondas) {
		this.rondas = rondas;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public int getCategoria() {
		return categoria;
	}

	public void setCategoria(int categoria) {
		this.categoria = categoria;
	}
}
