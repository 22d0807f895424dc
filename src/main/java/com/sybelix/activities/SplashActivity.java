package com.sybelix.activities;

import android.app.Activity;
import android.os.Bundle;

import com.sybelix.seeding.SourceSeeder;

/**
 * The launcher. It seeds the tables off the main thread; SourceSeeder then opens MainActivity and
 * finishes this activity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SourceSeeder(this).execute();
    }
}
