/*
 * Shows each row of the provider's source table as one list item, with its name column in the
 * row's single text view. The cursor queried in onCreate stays open while the adapter uses it and
 * is closed in onDestroy. The null projection supplies the _id column that SimpleCursorAdapter
 * needs.
 */
package com.sybelix.activities;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;

import com.sybelix.database.SourceContract;

/**
 * Lists the names of the seeded sources, read through the content provider.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(SourceContract.SourceTable.CONTENT_URI,
                null, null, null, null);
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{"name"}, new int[]{android.R.id.text1}, 0));
    }

    @Override
    protected void onDestroy() {
        ((SimpleCursorAdapter) getListAdapter()).getCursor().close();
        super.onDestroy();
    }
}
