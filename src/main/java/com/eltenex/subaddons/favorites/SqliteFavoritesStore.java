/*
 * Stores favorite addons as rows of the favorites table and reads them back as AddonInfo objects.
 * Every method opens the database through FavoritesDbHelper and works synchronously, so
 * loadFavorites calls its callback before returning. addFavorite and readFavorite share the same
 * field-to-column mapping, so a saved favorite reads back into the same fields.
 */
package com.eltenex.subaddons.favorites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.util.ImageListParser;

import java.util.ArrayList;

public class SqliteFavoritesStore implements FavoritesStore {
    private FavoritesDbHelper dbHelper;

    SqliteFavoritesStore(Context context) {
        this.dbHelper = new FavoritesDbHelper(context);
    }

    @Override
    public void loadFavorites(AddonsContract.FavoritesCallback callback) {
        ArrayList<AddonInfo> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor res = db.rawQuery("select * from favorites", null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        res.moveToFirst();

        while (!res.isAfterLast()) {
            list.add(readFavorite(res));
            res.moveToNext();
        }
        res.close();
        callback.onFavorites(list);
    }

    /**
     * behavior_url holds the download URL and resource_url the package name, mirroring
     * addFavorite; every row is marked TYPE_DOWNLOAD, whatever type it had when saved.
     */
    private AddonInfo readFavorite(Cursor cursor) {
        AddonInfo addon = new AddonInfo();
        addon.setTitle(cursor.getString(cursor.getColumnIndex(FavoritesDbHelper.COLUMN_TITLE)));
        addon.setIconUrl(cursor.getString(cursor.getColumnIndex(FavoritesDbHelper.COLUMN_IMAGE)));
        addon.setId(cursor.getInt(cursor.getColumnIndex(FavoritesDbHelper.COLUMN_P_ID)));
        addon.setDescription(cursor.getString(cursor.getColumnIndex(FavoritesDbHelper.COLUMN_DESCR)));
        addon.setDownloadUrl(cursor.getString(cursor.getColumnIndex(FavoritesDbHelper.COLUMN_BEH)));
        addon.setPackageName(cursor.getString(cursor.getColumnIndex(FavoritesDbHelper.COLUMN_RES)));
        addon.setScreenshots(ImageListParser.parse(cursor.getString(cursor.getColumnIndex(FavoritesDbHelper.COLUMN_IMAGES))));
        addon.setType(AddonInfo.AddonType.TYPE_DOWNLOAD);
        return addon;
    }

    @Override
    public int addFavorite(AddonInfo addon) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FavoritesDbHelper.COLUMN_TITLE, addon.getTitle());
        contentValues.put(FavoritesDbHelper.COLUMN_IMAGE, addon.getIconUrl());
        contentValues.put(FavoritesDbHelper.COLUMN_BEH, addon.getDownloadUrl());
        contentValues.put(FavoritesDbHelper.COLUMN_RES, addon.getPackageName());
        contentValues.put(FavoritesDbHelper.COLUMN_DESCR, addon.getDescription());
        // Screenshots are stored as one text value by ImageListParser.format and split again by
        // parse in readFavorite.
        contentValues.put(FavoritesDbHelper.COLUMN_IMAGES, ImageListParser.format(addon.getScreenshots()));
        // No id is supplied, so SQLite assigns the next rowid; insert returns that id, or -1 on
        // failure, and the long is narrowed to int here.
        return (int) db.insert(FavoritesDbHelper.TABLE_NAME, null, contentValues);
    }

    @Override
    public boolean removeFavorite(int addonId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int removed = db.delete(FavoritesDbHelper.TABLE_NAME, FavoritesDbHelper.COLUMN_P_ID + " = ? ",
                new String[]{Integer.toString(addonId)});
        // True when at least one row with this id was deleted; an unknown id gives false.
        return removed > 0;
    }

    @Override
    public int findFavoriteIdByTitle(String title) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // bound argument, stored titles are not escaped
        Cursor res = db.rawQuery("select * from favorites where title = ?", new String[]{title});
        res.moveToFirst();

        // -1 marks no match; when titles are duplicated, only the first row the cursor returns is
        // used.
        int id = -1;
        if (res.getCount() != 0) {
            id = res.getInt(res.getColumnIndex(FavoritesDbHelper.COLUMN_P_ID));
        }
        res.close();
        return id;
    }
}
