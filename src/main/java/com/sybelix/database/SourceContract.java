package com.sybelix.database;

import android.net.Uri;

/**
 * Names the provider's authority, its two tables and the content uris that SourceSeeder writes to.
 */
public class SourceContract {

    public static final String AUTHORITY = "com.diarioscolombia";

    private static final Uri BASE_CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public static final class CategoryTable {
        public static final String TABLE_NAME = "category";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
    }

    public static final class SourceTable {
        public static final String TABLE_NAME = "source";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
    }
}
