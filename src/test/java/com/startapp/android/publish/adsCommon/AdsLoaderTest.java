/*
 * Runs AdsLoader.init under Robolectric against a MockWebServer, with the service URL property
 * pointing at it, and checks both outcomes of the first-start download. A 2xx answer sends the app
 * id and package and clears the flag, so a second init sends nothing. A 500 is logged with its
 * exception and leaves the flag set.
 */
package com.startapp.android.publish.adsCommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsLoaderTest {
  private final MockWebServer server = new MockWebServer();
  private Application application;

  @Before
  public void setUp() throws Exception {
    server.start();
    // server.url("/") ends with a slash, so getServiceUrl yields the server's /download path.
    System.setProperty("ads.service.url", server.url("/").toString());
    application = RuntimeEnvironment.getApplication();
  }

  @After
  public void tearDown() throws Exception {
    // The property is cleared so later tests fall back to the default URL instead of a server that
    // has shut down.
    System.clearProperty("ads.service.url");
    server.shutdown();
  }

  @Test
  public void firstStartSendsOneDownloadRequestThenClearsTheFlag() throws Exception {
    server.enqueue(new MockResponse());

    new AdsLoader().init(application, "app-1");

    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals("/download", request.getRequestUrl().encodedPath());
    assertEquals("app-1", request.getRequestUrl().queryParameter("appId"));
    assertEquals(application.getPackageName(), request.getRequestUrl().queryParameter("packageName"));
    // The task's thread clears the flag after the response, so the test polls for it instead of
    // reading it once.
    assertTrue(waitFor(() -> !firstInit()));

    new AdsLoader().init(application, "app-1");
    // A null here means no request arrived within half a second.
    assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
  }

  @Test
  public void failedRequestIsLoggedAndKeepsTheFlag() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(500));

    new AdsLoader().init(application, "app-1");

    assertTrue(waitFor(() -> ShadowLog.getLogs().stream()
        .anyMatch(log -> log.type == Log.ERROR && log.throwable != null)));
    assertTrue(firstInit());
  }

  private boolean firstInit() {
    return PrefsManager.getBoolean(application, "shared_prefs_first_init", Boolean.TRUE);
  }

  private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 50; i++) {
      if (condition.getAsBoolean()) {
        return true;
      }
      Thread.sleep(100);
    }
    return false;
  }
}
