/*
 * Wraps one private SharedPreferences file in static getters and putters. AdsLoader,
 * AdPreferencesInitializer and the tests share the keys shared_prefs_app_id and
 * shared_prefs_first_init through it.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own settings, kept in one SharedPreferences file.
 */
public final class PrefsManager {
  private static final String PREFS_FILE = "ads_common_prefs";

  private PrefsManager() {
  }

  private static SharedPreferences prefs(Context context)
  {
    return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
  }

  public static void putBoolean(Context context, String key, Boolean value)
  {
    // apply updates the in-memory value at once and writes to disk in the background, so a read
    // straight after, even from another thread, sees the new value.
    prefs(context).edit().putBoolean(key, value).apply();
  }

  public static Boolean getBoolean(Context context, String key, Boolean defaultValue)
  {
    return prefs(context).getBoolean(key, defaultValue);
  }

  public static void putString(Context context, String key, String value)
  {
    prefs(context).edit().putString(key, value).apply();
  }

  public static String getString(Context context, String key, String defaultValue)
  {
    return prefs(context).getString(key, defaultValue);
  }
}
