/*
 * Holds one exception and, on reportError, logs it at error level under the AdsCommon tag, with
 * the host package name and the stack trace; a null message prints as null.
 */
package com.startapp.android.publish.adsCommon.error;

import android.content.Context;
import android.util.Log;

/**
 * Reports an exception to the log instead of throwing it.
 */
public class ExceptionReporter {
  private static final String TAG = "AdsCommon";

  private final Exception exception;

  public ExceptionReporter(Exception exception)
  {
    this.exception = exception;
  }

  public void reportError(Context context)
  {
    Log.e(TAG, context.getPackageName() + ": " + exception.getMessage(), exception);
  }
}
