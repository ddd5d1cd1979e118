/*
 * Starts the library. init stores the app id in preferences and, while the first-init flag is
 * unset or true, hands a FirstInitDownloadTask to a new thread. The task builds the device and app
 * parameters, fills AdPreferences from the stored app id and sends them to the download endpoint.
 * Only after that does it clear the flag, so a failed send is tried again on a later init.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.error.ExceptionReporter;
import com.startapp.android.publish.adsCommon.network.AdRequestSender;
import com.startapp.android.publish.adsCommon.setup.AdPreferencesInitializer;
import com.startapp.android.publish.common.model.AdPreferences;

/**
 * The library's start: the host app calls {@link #init(Context, String)} with its app id.
 */
public class AdsLoader {

  // Saves the app id and, on the app's first start only, sends the download request off the
  // main thread. FirstInitDownloadTask clears the first-init flag once the request has gone
  // through.
  public void init(Context context, String appId)
  {
    // The id is saved before the thread starts because the task reads it back from preferences
    // instead of taking it as an argument.
    PrefsManager.putString(context, "shared_prefs_app_id", appId);
    // The default is TRUE, so a fresh install with no flag stored counts as a first start.
    if (PrefsManager.getBoolean(context, "shared_prefs_first_init", Boolean.TRUE))
    {
      new Thread(new FirstInitDownloadTask(this, context)).start();
    }
  }

  public static final class FirstInitDownloadTask
    implements Runnable
  {
    private AdsLoader loader;
    private Context context;

    public FirstInitDownloadTask(AdsLoader loader, Context context)
    {
      this.loader = loader;
      this.context = context;
    }

    // Sends the download request once and clears the first-init flag.
    @Override
    public final void run()
    {
      try
      {
        RequestDetails requestDetails = new DefaultAdDetails(context);
        AdPreferences adPreferences = new AdPreferences();
        // Fills the fresh preferences before they're passed into the request details below.
        AdPreferencesInitializer.init(context, adPreferences);
        requestDetails.fillApplicationDetails(context, adPreferences, true);
        AdRequestSender.send(context, AdsConstants.getServiceUrl(AdsConstants.ServiceApiType.DOWNLOAD), requestDetails, null);
        // Runs only when every step above returns without throwing; on any exception the flag keeps
        // its earlier value.
        PrefsManager.putBoolean(context, "shared_prefs_first_init", Boolean.FALSE);
      }
      catch (Exception exception)
      {
        // Errors are reported, not rethrown, so whatever runs this Runnable never sees them.
        new ExceptionReporter(exception).reportError(context);
      }
    }
  }
}
