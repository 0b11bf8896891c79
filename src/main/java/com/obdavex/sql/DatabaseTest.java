/*
 * Reads true-or-false questions and score rows from a SQLite database that SQLiteAssetHelper
 * copies from the app's assets, and writes the best score back. Each reader builds a query on
 * table main or puntaje, walks the cursor into objects through cursorToPregunta or
 * cursorToPuntaje, then closes the cursor and the helper's database, so every call opens the
 * database anew. Question lists come back shuffled; score lists keep the order SQLite returns. The
 * two column arrays fix the order that the mappers read by index, so each array and its mapper
 * must change together.
 */
package com.obdavex.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.obdavex.utils.Constantes;
import com.obdavex.utils.Pregunta;
import com.obdavex.utils.Puntaje;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseTest extends SQLiteAssetHelper {

    /**
     * Order matters: cursorToPregunta reads index 0 as the question text through index 5 as the
     * round.
     */
    private String[] allColumnsPreguntas = {
            "pregunta", "respuesta", "explicacion", "categoria", "correcta", "ronda"
    };

    /**
     * Order matters: cursorToPuntaje reads index 0 as the maximum score through index 4 as the
     * category.
     */
    private String[] allColumnsPuntaje = {
            "puntuacion_max", "dificultad","rondas_correctas","usuario","categoria"
    };

    public DatabaseTest(Context context) {
        super(context, Constantes.DATABASE_NAME, null, Constantes.DATABASE_VERSION);
        // With forced upgrade, a DATABASE_VERSION above the installed one makes SQLiteAssetHelper
        // replace the installed file with the asset copy rather than run upgrade scripts, so rows
        // written by actualizaPuntaje or insertPuntaje do not survive such an upgrade.
        setForcedUpgrade();
    }

    public List<Pregunta> getPreguntas(){
        List<Pregunta> preguntas = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("main");
        Cursor c = qb.query(db,allColumnsPreguntas, null,null, null,null, null);
        c.moveToFirst();
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        while (!c.isAfterLast()) {
            Pregunta preg = cursorToPregunta(c);
            preguntas.add(preg);
            c.moveToNext();
        }
        // Shuffled after the whole result is read, so each call gives a new question order.
        Collections.shuffle(preguntas);
        c.close();
        close();
        return preguntas;
    }

    public List<Pregunta> getPreguntasByCategoria(int categoria) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("main");
        // categoria is an int, so the appended condition is a plain number comparison such as
        // categoria = 0.
        qb.appendWhere("categoria = " + categoria );
        Cursor c = qb.query(db, allColumnsPreguntas, null, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Pregunta preg = cursorToPregunta(c);
            preguntas.add(preg);
            c.moveToNext();
        }
        Collections.shuffle(preguntas);
        c.close();
        close();
        return preguntas;
    }

    public List<Puntaje> getPuntajes(){
        List<Puntaje> puntajes = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("puntaje");
        Cursor c = qb.query(db,allColumnsPuntaje, null,null, null,null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Puntaje puntos = cursorToPuntaje(c);
            puntajes.add(puntos);
            c.moveToNext();
        }
        c.close();
        close();
        return puntajes;
    }

    public List<Puntaje> getPuntajeByCategoria(int categoria) {
        List<Puntaje> puntajes = new ArrayList<Puntaje>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("puntaje");
        qb.appendWhere("categoria = " + categoria );
        Cursor c = qb.query(db, allColumnsPuntaje, null, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Puntaje puntos = cursorToPuntaje(c);
            puntajes.add(puntos);
            c.moveToNext();
        }
        c.close();
        close();
        return puntajes;
    }

    public void actualizaPuntaje(int categoria, int puntos) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put("puntuacion_max", puntos);
        // Updates every puntaje row whose categoria matches; if none matches nothing is written,
        // and any exception from update makes the method return with no change.
        String where = "categoria=" + categoria;
        try {
            db.update("puntaje", dataToInsert, where, null);
        }catch (Exception e){
            return;
        }

    }

    /**
     * Adds a row with only puntuacion_max set to 0; the other columns are left to their table
     * defaults.
     */
    public void insertPuntaje(){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("puntuacion_max", 0);
        db.insert("puntaje", null, values);
    }

    private Pregunta cursorToPregunta(Cursor cursor) {
        Pregunta preg = new Pregunta();
        preg.setPregunta(cursor.getString(0));
        preg.setRespuesta(cursor.getString(1));
        preg.setExplicacion(cursor.getString(2));
        preg.setCategoria(cursor.getInt(3));
        // The column holds text: "V" or "v" gives true, any other text gives false.
        preg.setCorrecta(cursor.getString(4).equalsIgnoreCase("V"));
        preg.setRonda(cursor.getInt(5));
        return preg;
    }

    private Puntaje cursorToPuntaje(Cursor cursor) {
        Puntaje puntaje = new Puntaje();
        puntaje.setMax(cursor.getLong(0));
        puntaje.setDificultad(cursor.getString(1));
        puntaje.setRondas(cursor.getInt(2));
        puntaje.setUsuario(cursor.getString(3));
        puntaje.setCategoria(cursor.getInt(4));
        return puntaje;
    }



}
