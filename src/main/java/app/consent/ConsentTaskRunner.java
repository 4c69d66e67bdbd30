/*
 * A Runnable that does one of two jobs, chosen by kind and read from three untyped slots. Kind 0
 * posts a listener task to the owner's handler and shows the form unless the consent status is 2.
 * Any other kind records in the bundle whether the WebView accepts third-party cookies, then
 * starts a signal query with that bundle and the callback.
 */
package app.consent;

import android.os.Bundle;
import android.webkit.CookieManager;

import app.callback.AdCallback;
import app.events.ConsentEvents;
import app.query.SignalQuery;
import app.request.QueryRequest;
import app.runtime.AdsGlobals;
import app.tagging.CookieContext;

public final class ConsentTaskRunner implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;


  public ConsentTaskRunner(
      final Object ctx2, final Object listenerData, final Object state, final int variant) {
    this.kind = variant;
    this.first = ctx2;
    this.second = listenerData;
    this.third = state;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        final ConsentOwner owner = (ConsentOwner) this.first;

        owner.handler.post(new ListenerTask(1, (ConsentEvents.Listener) this.second));

        ConsentState state = (ConsentState) this.third;
        // A status of 2 skips the form; the listener task has been posted either way.
        if (state.status != 2) {
          owner.formLoader.showForm();
        }

        break;
      default:
        final CookieContext cookieContext = (CookieContext) this.first;

        final boolean gem3pCookie;
        CookieManager manager = AdsGlobals.instance.webViewSupport.getCookieManager();
        // With no CookieManager the flag is stored as false, and the query still runs.
        if (manager != null) {
          gem3pCookie = manager.acceptThirdPartyCookies(cookieContext.webView);
        } else {
          gem3pCookie = false;
        }

        Bundle bundle = (Bundle) this.second;
        bundle.putBoolean("accept_3p_cookie", gem3pCookie);


        SignalQuery.generate(cookieContext.context,
            new QueryRequest(new QueryRequest.Builder().addExtras(bundle)), (AdCallback) this.third);
        break;
    }
  }
}
