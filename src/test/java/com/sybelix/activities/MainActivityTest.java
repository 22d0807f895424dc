/*
 * Checks that MainActivity, opened after the launcher has run its seeding, shows exactly as many
 * list items as the provider returns source rows, and that there are 87 of them.
 */
package com.sybelix.activities;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.sybelix.StartApp;
import com.sybelix.database.SourceContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEverySeededSource() throws Exception {
        // Runs first so the seeded rows exist before MainActivity queries them in onCreate.
        StartApp.launch();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        try (Cursor sources = activity.getContentResolver().query(
                SourceContract.SourceTable.CONTENT_URI, null, null, null, null)) {
            assertEquals(87, sources.getCount());
            assertEquals(sources.getCount(), activity.getListView().getAdapter().getCount());
        }
    }
}
