package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * The library's start: the host app calls {@link #init(Context, String)} with its app id.
 */
public class AdsLoader {

  // Saves the app id and, on the app's first start only, sends the download request off the
  // main thread. AdsLoader$2 clears the first-init flag once the request has gone through.
  public void init(Context context, String appId)
  {
    PrefsManager.putString(context, "shared_prefs_app_id", appId);
    if (PrefsManager.getBoolean(context, "shared_prefs_first_init", Boolean.TRUE))
    {
      new Thread(new AdsLoader$2(this, context)).start();
    }
  }
}
