/*
 * Puts the device's OS, API level, model and first configured locale into the request parameters.
 * Because RequestDetails keeps insertion order, these come first in the query; the locale goes out
 * in its toString form, such as en_US.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Build;

/**
 * Request details that start with the device's own: OS, API level, model and locale.
 */
public class DefaultAdDetails extends RequestDetails {

  public DefaultAdDetails(Context context)
  {
    addParameter("os", "android");
    addParameter("apiLevel", Build.VERSION.SDK_INT);
    addParameter("model", Build.MODEL);
    addParameter("locale", context.getResources().getConfiguration().getLocales().get(0));
  }
}
