/*
 * Carries one question from the database reader to the screens. It has plain fields with getters
 * and setters and no checks, so any value set, null included, is kept as given.
 */
package com.obdavex.utils;

/**
 * One question of table main, as DatabaseTest reads it.
 */
public class Pregunta {

	private String pregunta;
	/**
	 * Compared with "V" to pick the True button; the tests also find rows holding "F".
	 */
	private String respuesta;
	private String explicacion;
	private int categoria;
	private boolean correcta;
	private int ronda;

	public String getPregunta() {
		return pregunta;
	}

	public void setPregunta(String pregunta) {
		this.pregunta = pregunta;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}

	public String getExplicacion() {
		return explicacion;
	}

	public void setExplicacion(String explicacion) {
		this.explicacion = explicacion;
	}

	public void setCategoria(int categoria) {
		this.categoria = categoria;
	}

	public void setCorrecta(boolean correcta) {
		this.correcta = correcta;
	}

	public void setRonda(int ronda) {
		this.ronda = ronda;
	}
}
