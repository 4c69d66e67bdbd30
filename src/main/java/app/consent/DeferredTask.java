/*
 * A Runnable whose kind selects one of four jobs on two untyped slots. Kind 0 runs a script in a
 * consent web view. Kind 1 completes a continuation task. Kind 2 adds a wrapped view to a host
 * container. Any other kind appends click signals to a URL and then records the click. The
 * two-argument constructor fixes kind 1 and stores the continuation in first and the task in
 * second.
 */
package app.consent;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.MH;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.z7;

import app.client.FlagRegistry;
import app.client.ViewHost;
import app.runtime.AdsGlobals;
import app.tagging.CookieContext;
import app.tasks.Continuation;
import app.tasks.ContinuationException;
import app.tasks.ContinuationTask;
import app.ads.AdLog;
import app.wrapper.ObjectHandle;
import app.wrapper.ObjectHandles;

public final class DeferredTask implements Runnable {
  public final Object first;
  public final Object second;
  public final int kind;


  public DeferredTask(final int v, final Object ctx1, final Object payload) {
    this.kind = v;
    this.first = ctx1;
    this.second = payload;
  }

  public DeferredTask(final ContinuationTask task, final Continuation continuation) {
    this.kind = 1;
    this.second = task;
    this.first = continuation;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        final WebView view = (ConsentWebView) first;
        final String script = (String) second;

        final boolean useEvaluateJavascript;
        // Probe evaluateJavascript once; the result is cached for all later scripts.
        synchronized (JsSupport.class) {
          if (JsSupport.evaluateSupported == null) {
            try {
              // Runs a no-op script; an IllegalStateException here marks evaluateJavascript as
              // unusable.
              view.evaluateJavascript("(function(){})()", null);
              JsSupport.evaluateSupported = Boolean.TRUE;
            } catch (IllegalStateException e) {
              JsSupport.evaluateSupported = Boolean.FALSE;
            }
          }
          useEvaluateJavascript = JsSupport.evaluateSupported;
        }

        if (useEvaluateJavascript) {
          view.evaluateJavascript(script, null);
        } else {
          // Falls back to a javascript: URL, so the script "f()" is loaded as "javascript:f()".
          view.loadUrl("javascript:".concat(script));
        }
        break;
      case 1:
        final Continuation continuation = (Continuation) first;
        // A canceled continuation cancels the task's result without calling its function.
        if (continuation.isCanceled()) {
          ((ContinuationTask) second).result.cancel();
        } else {
          final ContinuationTask task = (ContinuationTask) second;
          Object result;
          try {
            result = task.function.apply(continuation);
          } catch (ContinuationException e) {
            // Unwraps a ContinuationException so the result holds its underlying Exception. If the
            // cause is not an Exception, or is null, the wrapper itself is stored.
            if (e.getCause() instanceof Exception) {
              task.result.setException((Exception) e.getCause());
            } else {
              task.result.setException(e);
            }
            // Returning here keeps setResult from running after an exception has been set.
            return;
          } catch (Exception e) {
            task.result.setException(e);
            return;
          }
          task.result.setResult(result);
        }
        break;
      case 2:
        final ViewHost host = (ViewHost) first;
        // The payload arrives as a handle and must be unwrapped to a View before it can be added.
        final View view2 = (View) ObjectHandles.unwrap((ObjectHandle) second);
        host.container.addView(view2);
        break;
      default:
        final CookieContext cookieContext = (CookieContext) first;
        Uri uri = Uri.parse((String) second);
        try {
          // The alternate appender is used only when the flag is on and an appender is present; in
          // every other case the standard signal appender runs.
          if (((Boolean) FlagRegistry.instance.flags.a(Mb.Ia))
              .booleanValue() && cookieContext.alternateSignalAppender != null) {
            MH mH = cookieContext.alternateSignalAppender;
            uri = mH.a(uri, cookieContext.context,
                cookieContext.webView,
                null);
          } else {
            uri = cookieContext.signalAppender.a(uri, cookieContext.context,
                cookieContext.webView, null);
          }
        } catch (z7 zz) {


          // On failure uri keeps its parsed value, and the click is still recorded below with the
          // unchanged URL.
          AdLog.debugWithThrowable("Failed to append the click signal to URL: ", zz);
          AdsGlobals.instance.exceptionReporter.report("TaggingLibraryJsInterface.recordClick", zz);
        }
        cookieContext.clickRecorder.a(uri.toString(), null);
        break;
    }
  }
}
