/*
 * Collects request parameters in an insertion-ordered map. Subclasses seed it through
 * addParameter, fillApplicationDetails adds the app id, package and version, and toQueryString
 * turns it into the query that AdRequestSender sends.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.startapp.android.publish.common.model.AdPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's parameters, as name/value pairs in the order they were added.
 */
public class RequestDetails {
  private final Map<String, String> parameters = new LinkedHashMap<>();

  protected void addParameter(String name, Object value)
  {
    // Null values are dropped, not sent as the text null, so an app id that was never saved leaves
    // appId out of the query. A repeated name replaces the value but keeps its first position.
    if (value != null)
    {
      parameters.put(name, String.valueOf(value));
    }
  }

  public void fillApplicationDetails(Context context, AdPreferences adPreferences, boolean firstInit)
    throws PackageManager.NameNotFoundException
  {
    addParameter("appId", adPreferences.getAppId());
    addParameter("packageName", context.getPackageName());
    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    addParameter("appVersionName", packageInfo.versionName);
    addParameter("appVersionCode", packageInfo.versionCode);
    addParameter("firstInit", firstInit);
  }

  // The parameters as a URL-encoded query string, without the leading '?'.
  public String toQueryString() throws UnsupportedEncodingException
  {
    StringBuilder query = new StringBuilder();
    for (Map.Entry<String, String> parameter : parameters.entrySet())
    {
      if (query.length() > 0)
      {
        query.append('&');
      }
      // Keys and values are form-encoded, so appId "my app" and firstInit true give
      // appId=my+app&firstInit=true; an empty map gives an empty string.
      query.append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
        .append('=')
        .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
    }
    return query.toString();
  }
}
