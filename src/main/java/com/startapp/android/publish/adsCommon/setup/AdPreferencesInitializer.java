/*
 * Copies the app id stored by AdsLoader.init into an AdPreferences; with none stored it sets null,
 * which RequestDetails then leaves out of the query.
 */
package com.startapp.android.publish.adsCommon.setup;

import android.content.Context;

import com.startapp.android.publish.adsCommon.PrefsManager;
import com.startapp.android.publish.common.model.AdPreferences;

public final class AdPreferencesInitializer {

  private AdPreferencesInitializer() {
  }

  // Fills fresh preferences with the app id that AdsLoader.init saved.
  public static void init(Context context, AdPreferences adPreferences)
  {
    adPreferences.setAppId(PrefsManager.getString(context, "shared_prefs_app_id", null));
  }
}
