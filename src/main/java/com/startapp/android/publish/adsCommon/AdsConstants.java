/*
 * Builds ad service endpoint URLs from a base URL and a path for each API type.
 */
package com.startapp.android.publish.adsCommon;

public final class AdsConstants {
  // The ad service's base URL is the system property ads.service.url, read at each call.
  private static final String SERVICE_URL_PROPERTY = "ads.service.url";
  private static final String DEFAULT_SERVICE_URL = "http://localhost:8080/";

  public enum ServiceApiType {
    DOWNLOAD("download");

    private final String path;

    ServiceApiType(String path)
    {
      this.path = path;
    }
  }

  private AdsConstants() {
  }

  public static String getServiceUrl(ServiceApiType type)
  {
    return System.getProperty(SERVICE_URL_PROPERTY, DEFAULT_SERVICE_URL) + type.path;
  }
}
