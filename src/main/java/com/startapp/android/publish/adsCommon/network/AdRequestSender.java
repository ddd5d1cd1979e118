/*
 * Sends one GET request per call, with the query appended to the endpoint, and always closes the
 * connection whatever the outcome.
 */
package com.startapp.android.publish.adsCommon.network;

import android.content.Context;

import com.startapp.android.publish.adsCommon.RequestDetails;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class AdRequestSender {
  private static final int TIMEOUT_MILLIS = 10000;

  private AdRequestSender() {
  }

  // Sends the details as a GET query to the url. A failed connection or an answer other than
  // 2xx throws.
  public static void send(Context context, String url, RequestDetails details, Map<String, String> headers)
    throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + details.toQueryString()).openConnection();
    try
    {
      connection.setConnectTimeout(TIMEOUT_MILLIS);
      connection.setReadTimeout(TIMEOUT_MILLIS);
      if (headers != null)
      {
        for (Map.Entry<String, String> header : headers.entrySet())
        {
          connection.setRequestProperty(header.getKey(), header.getValue());
        }
      }
      // Reading the response code is what sends the request and waits for the answer, each wait
      // capped at ten seconds; a timeout throws from here.
      int responseCode = connection.getResponseCode();
      // So 200 and 204 pass while 199 or 300 throw, and the message names the URL without its
      // query.
      if (responseCode < 200 || responseCode > 299)
      {
        throw new IOException("Ad service answered " + responseCode + " to " + url);
      }
    }
    finally
    {
      connection.disconnect();
    }
  }
}
