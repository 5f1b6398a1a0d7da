/*
 * Keeps a SQLite table that pairs a source file name (waname) with the name it was saved under
 * (savedname), so the app can tell whether an item was already saved. The table is created on
 * first open. Lookups return true when any row matches, and each insert or delete opens the
 * writable database and closes it afterwards.
 */
package com.zenrinex.voddwnd.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SavedItemDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "SaveItem";
    private static final int DB_VERSION = 1;
    public static final String TABLE_IMAGE_INFO = "imagelist";
    public static final String KEY_ID = "_id";
    public static final String KEY_WA_NAME = "waname";
    public static final String KEY_SAVED_NAME = "savedname";
    private final String TABLE_QUERY = "CREATE TABLE imagelist(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "waname TEXT ,savedname TEXT )";
    SQLiteDatabase db;

    public SavedItemDatabase(Context context) {
        super(context, "SaveItem", null, 1);
        // Opening the database here makes onCreate run during construction when the database file
        // is new.
        this.db = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Neither column is unique, so the same waname may appear in several rows.
        database.execSQL("CREATE TABLE imagelist(_id INTEGER PRIMARY KEY AUTOINCREMENT,waname TEXT ,savedname TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public boolean isWaNameSaved(String name) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM imagelist WHERE waname =?", new String[]{name});
            // moveToFirst is true when at least one row matched; any exception is printed and
            // reported as false, the same as no match.
            boolean result = cursor.moveToFirst();
            cursor.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isSavedNameExists(String name) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM imagelist WHERE savedname =?", new String[]{name});
            // Same rule as isWaNameSaved, matched on savedname instead.
            boolean result = cursor.moveToFirst();
            cursor.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void insertItem(String waname, String savedName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("waname", waname);
        contentValues.put("savedname", savedName);
        // There is no duplicate check, so inserting an existing pair adds another row.
        db.insert("imagelist", null, contentValues);
        db.close();
    }

    public void deleteByWaName(String waname) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereCLause = "waname=?";
        String where[] = new String[]{waname};
        // Removes every row with this waname, not just one.
        db.delete("imagelist", whereCLause, where);
        db.close();
    }

    public void deleteBySavedName(String savedname) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereCLause = "savedname=?";
        String where[] = new String[]{savedname};
        db.delete("imagelist", whereCLause, where);
        db.close();
    }
}
