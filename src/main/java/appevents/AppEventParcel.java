/*
 * Parcelable carrying an enabled flag, an app-event listener and a source binder, written with
 * SafeParcelWriter as fields 1 to 3 inside a header block. The constructor turns a raw binder into
 * a listener, preferring a local interface and otherwise wrapping the binder in a proxy.
 * writeToParcel turns the listener back into a binder, and AppEventParcelCreator reads the same
 * layout.
 */
package appevents;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.R8;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import client.AppEventListener;
import client.AppEventListenerProxy;

@Deprecated
public final class AppEventParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();

  public final boolean enabled;

  public final AppEventListener appEventListener;

  public final IBinder sourceBinder;

  public AppEventParcel(
          boolean enabled,
          IBinder appEventListenerBinder,
          IBinder sourceBinder) {
    this.enabled = enabled;
    AppEventListener listener;
    if (appEventListenerBinder != null) {
      int i = R8.g;
      // queryLocalInterface returns the same-process object when one is registered under this
      // descriptor, so no proxy is needed in that case.
      IInterface queryLocalInterface = appEventListenerBinder.queryLocalInterface(
              "com.google.android.gms.ads.internal.client.IAppEventListener");
      listener = queryLocalInterface instanceof AppEventListener
              ? (AppEventListener) queryLocalInterface
              : new AppEventListenerProxy(appEventListenerBinder);
    } else {
      // A null listener binder stays null instead of being wrapped, and writeToParcel then passes
      // a null binder.
      listener = null;
    }
    this.appEventListener = listener;
    this.sourceBinder = sourceBinder;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int writeHeader = SafeParcelWriter.beginHeader(out, 20293);
    // Field 1 is written as a 4-byte int header followed by 1 for true or 0 for false.
    SafeParcelWriter.writeIntHeader(out, 1, 4);
    out.writeInt(enabled ? 1 : 0);
    IBinder binder = appEventListener == null ? null : appEventListener.asBinder();
    SafeParcelWriter.writeBinder(out, 2, binder);
    SafeParcelWriter.writeBinder(out, 3, sourceBinder);
    SafeParcelWriter.finishHeader(out, writeHeader);
  }
}
