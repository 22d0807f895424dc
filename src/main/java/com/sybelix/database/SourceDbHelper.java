package com.sybelix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the category and source tables. The integer _id keys number the categories 1 to 4 in
 * insert order, the numbers that the sources' categories column holds.
 */
public class SourceDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "sources.db";
    private static final int DATABASE_VERSION = 1;

    public SourceDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + SourceContract.CategoryTable.TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY, "
                + "name TEXT)");
        db.execSQL("CREATE TABLE " + SourceContract.SourceTable.TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY, "
                + "name TEXT, "
                + "favorite INTEGER, "
                + "url TEXT, "
                + "image TEXT, "
                + "categories INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only version so far.
    }
}
