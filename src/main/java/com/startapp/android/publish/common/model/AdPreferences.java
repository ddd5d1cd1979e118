/*
 * Holds the app id, which stays null until AdPreferencesInitializer sets it.
 */
package com.startapp.android.publish.common.model;

/**
 * The ad preferences that a request is made with.
 */
public class AdPreferences {
  private String appId;

  public String getAppId()
  {
    return appId;
  }

  public void setAppId(String appId)
  {
    this.appId = appId;
  }
}
