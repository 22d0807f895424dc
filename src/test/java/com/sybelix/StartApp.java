package com.sybelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, playing Android's part only: it starts the manifest's launcher
 * activity, lets the seeder finish, opens the activity that the launcher started and prints what
 * it lists. Not named *Test, so the default test run skips it; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the manifest's launcher activity and waits until it has started the next one. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(activityClass(launchIntent), launchIntent)
                .setup().get();
        for (int i = 0; i < 1000 && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launcher;
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws Exception {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    @Test
    public void start() throws Exception {
        Intent next = shadowOf(launch()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        ListView list = screen.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        System.out.println(screen.getClass().getSimpleName() + " lists " + adapter.getCount() + " sources:");
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println(((TextView) adapter.getView(i, null, list)).getText());
        }
    }
}
