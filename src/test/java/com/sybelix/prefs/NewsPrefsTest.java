/*
 * Pins down how NewsPrefs's static getters and setters behave against the app's shared
 * preferences. Robolectric gives each test a fresh application, so every test starts with nothing
 * stored and reads the defaults.
 */
package com.sybelix.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setSortNullRemovesTheSort() {
        NewsPrefs.setSort(context, "name");
        assertEquals("name", NewsPrefs.getSort(context));
        // Null must remove the key rather than store a value, as the contains check below
        // confirms.
        NewsPrefs.setSort(context, null);
        assertNull(NewsPrefs.getSort(context));
        assertFalse(context.getSharedPreferences("news_pref_01", Context.MODE_PRIVATE).contains("sort"));
    }

    @Test
    public void showListReadsOneKeyWithTwoDefaults() {
        // Both getters read the same key but have different defaults until a value is written:
        // false for isShowList, true for isShowListOn. After setShowList(false), both report
        // false.
        assertFalse(NewsPrefs.isShowList(context));
        assertTrue(NewsPrefs.isShowListOn(context));
        NewsPrefs.enableShowList(context);
        assertTrue(NewsPrefs.isShowList(context));
        NewsPrefs.setShowList(context, false);
        assertFalse(NewsPrefs.isShowList(context));
        assertFalse(NewsPrefs.isShowListOn(context));
    }

    @Test
    public void pushDefaultsOnAndFollowsSetPush() {
        assertTrue(NewsPrefs.isPush(context));
        NewsPrefs.setPush(context, false);
        assertFalse(NewsPrefs.isPush(context));
    }

    @Test
    public void launchNumberCountsFromZero() {
        // The launch number starts at 0 and rises by one per increment, so two calls read back 2.
        assertEquals(0, NewsPrefs.getNewLaunchNumber(context));
        NewsPrefs.incrementLaunchNumber(context);
        NewsPrefs.incrementLaunchNumber(context);
        assertEquals(2, NewsPrefs.getNewLaunchNumber(context));
    }
}
