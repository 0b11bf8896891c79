/*
 * Holds shared constants: the database file name and version, the names of the question and score
 * tables and their columns, and ad unit IDs.
 */
package com.obdavex.utils;

public class Constantes {
	
	// ################################## //
	// # CONSTANTES PARA LA BASE DE DATOS # //
	// ################################## //

	
	public static final int DATABASE_VERSION = 1;
	/**
	 * Name of the database file on the device.
	 */
	public static final String DATABASE_NAME = "trueOrFalseEnglish.db";
	
	// ################################# //
	// # Nombramiento de tablas # //
	// ################################# //
	
	public static final String TABLA_PREGUNTAS = "main";
	/**
	 * Table holding the score rows, with the round and maximum-score columns listed below.
	 */
	public static final String TABLA_PUNTAJE = "puntaje";
	
	
	// ################################# //
	// # Nombramiento de las columnas  # //
	// ################################# //
	
	public static final String COLUMN_PREGUNTA = "pregunta";
	public static final String COLUMN_RESPUESTA = "respuesta";
	public static final String COLUMN_CATEGORIA = "categoria";
	public static final String COLUMN_DIFICULTAD = "dificultad";
	public static final String COLUMN_EXPLICACION = "explicacion";
	public static final String COLUMN_CORRECTA = "correcta";
	public static final String COLUMN_USUARIO = "usuario";
	public static final String COLUMN_RONDAS = "rondas_correctas";
	public static final String COLUMN_PUNTUACION_MAX = "puntuacion_max";
	public static final String COLUMN_RONDA = "ronda";

	// # AD ID S # //
	
	public static final String ID_CIENCIA = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	
	/**
	 * Ad unit ID for an interstitial, separate from the category banner IDs around it.
	 */
	public static final String ID_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public static final String ID_MUSICA = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
}
