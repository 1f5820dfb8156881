/*
 * Opens the SQLite file that holds a favorites table and a purchases table, creating both on first
 * use.
 */
package com.eltenex.subaddons.favorites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database for storing user favorites(bookmarks) information.
 */
public class FavoritesDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favorites.db";
    /**
     * The column constants are package-visible for SqliteFavoritesStore and must match the names
     * written literally in the CREATE statement below.
     */
    static final String TABLE_NAME = "favorites";
    private static final String TABLE_NAME_PURCHASES = "purchases";
    static final String COLUMN_P_ID = "id";
    static final String COLUMN_TITLE = "title";
    static final String COLUMN_IMAGE = "image";
    static final String COLUMN_BEH = "behavior_url";
    static final String COLUMN_RES = "resource_url";
    static final String COLUMN_DESCR = "description";
    static final String COLUMN_IMAGES = "images";
    /**
     * Raising this number makes onUpgrade drop and recreate both tables, which discards every
     * saved favorite.
     */
    private static final int DATABASE_VERSION = 1;

    public FavoritesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY aliases the rowid, so SQLite assigns an id to rows inserted
        // without one.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY,title TEXT,image TEXT,behavior_url TEXT,resource_url TEXT,description TEXT,images TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NAME_PURCHASES + " (id INTEGER PRIMARY KEY,name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PURCHASES);
        onCreate(db);
    }
}
