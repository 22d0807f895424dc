/*
 * Drives the real launcher through StartApp.launch, then inspects the provider to check what the
 * seeder wrote. A fresh install must yield four categories with ids 1 to 4 in order, and 87
 * sources split 40, 8, 18 and 21 among them. It must also clear both first-installation flags, and
 * the launcher must start MainActivity and finish. When only the first flag has been cleared
 * beforehand, a 12-source batch in category 1 is the only data written, and a second launch adds
 * nothing.
 */
package com.sybelix.seeding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sybelix.StartApp;
import com.sybelix.activities.MainActivity;
import com.sybelix.database.SourceContract;
import com.sybelix.prefs.NewsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SourceSeederTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns how many rows a query gives. The try-with-resources closes the cursor, so repeated
     * counts leave none open.
     */
    private int count(Uri uri, String selection, String... selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Filters on the integer categories column. The number is passed as a string argument, which
     * SQLite converts through the column's integer affinity before comparing.
     */
    private int countSources(int category) {
        return count(SourceContract.SourceTable.CONTENT_URI, "categories = ?", String.valueOf(category));
    }

    @Test
    public void freshInstallSeedsBothStagesThenOpensMainActivity() throws Exception {
        Activity launcher = StartApp.launch();

        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        try (Cursor categories = context.getContentResolver().query(
                SourceContract.CategoryTable.CONTENT_URI, null, null, null, "_id")) {
            String[] names = new String[categories.getCount()];
            while (categories.moveToNext()) {
                // With rows sorted by _id, positions 0 to 3 must hold ids 1 to 4. These are the
                // numbers the sources' categories column refers to.
                assertEquals(categories.getPosition() + 1, categories.getInt(categories.getColumnIndexOrThrow("_id")));
                names[categories.getPosition()] = categories.getString(categories.getColumnIndexOrThrow("name"));
            }
            assertArrayEquals(new String[]{"General", "Deportes", "Revistas", "Internacional"}, names);
        }
        assertEquals(87, count(SourceContract.SourceTable.CONTENT_URI, null));
        assertEquals(40, countSources(1));
        assertEquals(8, countSources(2));
        assertEquals(18, countSources(3));
        assertEquals(21, countSources(4));
        assertFalse(NewsPrefs.isNewFirstInstallation(context));
        assertFalse(NewsPrefs.isNewFirstInstallation43(context));
    }

    @Test
    public void afterFirstStageOnlyTheSecondBatchIsInsertedOnce() throws Exception {
        // Clears only the first-installation flag, so the launch below runs just the later seeding
        // step.
        NewsPrefs.clearNewFirstInstallation(context);

        StartApp.launch();
        assertEquals(0, count(SourceContract.CategoryTable.CONTENT_URI, null));
        assertEquals(12, countSources(1));
        assertEquals(12, count(SourceContract.SourceTable.CONTENT_URI, null));

        // A second launch must not repeat the batch, so the source count stays at 12.
        StartApp.launch();
        assertEquals(12, count(SourceContract.SourceTable.CONTENT_URI, null));
    }
}
