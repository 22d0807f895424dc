/*
 * Stores app flags in one private SharedPreferences file: two first-run flags, a launch counter, a
 * push toggle, a list-display toggle and a sort string. Getters read a key with its own default,
 * and each setter writes one key through a fresh editor and apply(). That call updates memory at
 * once and writes to disk later.
 */
package com.sybelix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class NewsPrefs {

    /**
     * Every key this class reads or writes lives in this one file.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("news_pref_01", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    /**
     * Defaults to true, so a fresh install reads as a first run until clearNewFirstInstallation
     * stores false.
     */
    public static boolean isNewFirstInstallation(Context context) {
        return getPrefs(context).getBoolean("new_first_installation", true);
    }


    /**
     * Returns null until setSort stores a value.
     */
    public static String getSort(Context context) {
        return getPrefs(context).getString("sort", null);
    }


    public static boolean isNewFirstInstallation43(Context context) {
        return getPrefs(context).getBoolean("new_first_installation43", true);
    }

    /**
     * Reads the same key as isShowListOn but defaults to false, so the two disagree only while the
     * key has never been written.
     */
    public static boolean isShowList(Context context) {
        return getPrefs(context).getBoolean("show_list", false);
    }

    public static int getNewLaunchNumber(Context context) {
        return getPrefs(context).getInt("new_launch_number", 0);
    }

    /**
     * Push defaults to on.
     */
    public static boolean isPush(Context context) {
        return getPrefs(context).getBoolean("push", true);
    }

    public static void enableShowList(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("show_list", true);
        editor.apply();
    }

    public static void clearNewFirstInstallation(Context context){
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("new_first_installation", false);
        editor.apply();
    }


    public static void clearNewFirstInstallation43(Context context){
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("new_first_installation43", false);
        editor.apply();
    }

    /**
     * Reads the count and writes it plus one, so 0 becomes 1. Because apply() updates memory
     * immediately, a following call reads 1 and writes 2.
     */
    public static void incrementLaunchNumber(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("new_launch_number", getPrefs(context).getInt("new_launch_number", 0) + 1);
        editor.apply();
    }

    public static void setPush(Context context, boolean push) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("push", push);
        editor.apply();
    }

    public static void setShowList(Context context, boolean show) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("show_list", show);
        editor.apply();
    }

    public static void setSort(Context context, String sort) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("sort", sort);
        editor.apply();
    }

    /**
     * Defaults to true; after any write to this key, both readers return the stored value.
     */
    public static boolean isShowListOn(Context context){
        return getPrefs(context).getBoolean("show_list", true);
    }
}
