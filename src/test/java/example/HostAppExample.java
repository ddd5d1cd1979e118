/*
 * Runs AdsLoader.init once under Robolectric with no ads.service.url set, so the request goes to
 * the default localhost:8080 base. It prints the final first-init flag: false if the send
 * succeeded, true if it failed.
 */
package example;

import android.app.Application;
import android.util.Log;

import com.startapp.android.publish.adsCommon.AdsLoader;
import com.startapp.android.publish.adsCommon.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host app's part: starts the ad library with its app id, as an app does on its first start.
 * Run it against the ad-service stand-in (stubs/AdServer.java) as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

  @Test
  public void startTheLibrary() throws InterruptedException {
    // Echoes Robolectric's captured log, including any error ExceptionReporter writes, to standard
    // output.
    ShadowLog.stream = System.out;
    Application application = RuntimeEnvironment.getApplication();

    new AdsLoader().init(application, "example-app-id");

    // The request runs on a background thread: wait until it has cleared the flag or failed.
    boolean firstInit = true;
    // The loop stops at the first of three events: the flag is cleared, an error is logged, or 50
    // rounds of 100 ms (about five seconds) pass.
    for (int i = 0; i < 50 && firstInit && !errorLogged(); i++) {
      Thread.sleep(100);
      firstInit = PrefsManager.getBoolean(application, "shared_prefs_first_init", Boolean.TRUE);
    }
    System.out.println("first-init flag after the start: " + firstInit);
  }

  private static boolean errorLogged() {
    return ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR);
  }
}
