/*
 * Maps each content uri to one SQLite table through a single UriMatcher, then passes the call to
 * the SourceDbHelper database. Every query cursor watches its uri, and every insert, update and
 * delete notifies that uri afterwards, so lists bound to it can refresh. A uri that matches
 * neither table path fails with IllegalArgumentException and sends no notification.
 */
package com.sybelix.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves the category and source tables under SourceContract's uris. bulkInsert is
 * ContentProvider's own, which calls insert once a row.
 */
public class SourceProvider extends ContentProvider {

    /**
     * These are the codes UriMatcher returns for the two table paths. Any other uri gets NO_MATCH
     * and falls to getTable's default.
     */
    private static final int CATEGORIES = 1;
    private static final int SOURCES = 2;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(SourceContract.AUTHORITY, SourceContract.CategoryTable.TABLE_NAME, CATEGORIES);
        URI_MATCHER.addURI(SourceContract.AUTHORITY, SourceContract.SourceTable.TABLE_NAME, SOURCES);
    }

    private SourceDbHelper dbHelper;

    /**
     * Only the bare table paths match, so a uri with an appended id is rejected here, including
     * the one insert returns.
     */
    private static String getTable(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case CATEGORIES:
                return SourceContract.CategoryTable.TABLE_NAME;
            case SOURCES:
                return SourceContract.SourceTable.TABLE_NAME;
            default:
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper. The database file and its tables are created on the first
        // getReadableDatabase or getWritableDatabase call.
        dbHelper = new SourceDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor cursor = dbHelper.getReadableDatabase().query(getTable(uri), projection, selection,
                selectionArgs, null, null, sortOrder);
        // An observer registered on this cursor then hears the notifyChange calls that writes to
        // the same uri make.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Always gives the directory MIME type, ending in the table name, for example ".source"
        // for the source uri.
        return "vnd.android.cursor.dir/vnd." + SourceContract.AUTHORITY + "." + getTable(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row fails. That id is still appended to the
        // returned uri, and the change is still notified.
        long id = dbHelper.getWritableDatabase().insert(getTable(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row of the table. notifyChange fires even when the count
        // is 0.
        int count = dbHelper.getWritableDatabase().delete(getTable(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().update(getTable(uri), values, selection,
                selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
