/*
 * Runs one of several unrelated background jobs, chosen by kind, with target and extra cast to
 * whatever that job needs. Kind 0 keeps retrying a banner on a timer, 1 requests a consent form, 2
 * chains a task continuation, 3 fetches content for a view, 4 starts the measurement manager and 5
 * sends a message. Kind 6 reports a throwable, and any other kind records a request into a monitor
 * batch. Each job reads feature flags from AdSettings.instance.
 */
package ads;

import fetch.FetchResult;

import app.remote.MeasurementManager;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.Jo;
import com.google.android.gms.internal.ads.Lk;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.QI;
import com.google.android.gms.internal.ads.S8;
import com.google.android.gms.internal.ads.T8;
import com.google.android.gms.internal.ads.TI;
import com.google.android.gms.internal.ads.VI;
import com.google.android.gms.internal.ads.WI;
import com.google.android.gms.internal.ads.XI;
import com.google.android.gms.internal.ads.ZI;
import com.google.android.gms.internal.ads.a9;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.dJ;
import com.google.android.gms.internal.ads.eJ;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.yV;

import java.util.AbstractCollection;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import util.Logger;

import app.consent.AlarmScheduler;
import app.consent.ConsentFormLoader;
import consent.ConsentFormRequester;
import consent.ConsentFormState;

import app.ads.AdException;
import app.ads.AdLog;
import adsutil.AdMessageSink;
import app.ads.DynamiteLoader;

import common.ClientVersion;
import app.telemetry.TelemetryResultHolder;
import wrapper.WrappedObject;

import tasks.ChainedTask;
import tasks.ContinuationException;
import tasks.ContinuationTask;
import tasks.DefaultExecutors;
import tasks.TaskExecutor;

import preconditions.Checks;
import globals.AdsGlobals;
import adsclient.AdSettings;

public final class BackgroundTask implements Runnable {
    // selects which job run() performs
    public final int kind;
    /**
     * Both objects are typed only by the cast in the selected job, so a mismatch with kind
     * surfaces as ClassCastException inside run().
     */
    public final Object target;
    public final Object extra;

    /**
     * Argument order is kind, target, extra; the other constructor takes extra first and ignores
     * its boolean.
     */
    public BackgroundTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    /**
     * Builds a fetch request from the a9 in extra and the View in target, and hands it to a9.i
     * only when the fetch found something. Every exception is logged and reported instead of being
     * rethrown.
     */
    private final void fetchContent() {
        a9 a9Var;
        View view;
        a9Var = (a9)this.extra;
        view = (View)this.target;
        a9Var.getClass();

        try {
            S8 adFetchRequest = new S8(a9Var.k, a9Var.l, a9Var.m, a9Var.n, a9Var.o, a9Var.p, a9Var.q, a9Var.t);
            AdsGlobals adsGlobals = AdsGlobals.instance;

            Context context = adsGlobals.contextProvider.getContext();
            // The duplicate check runs only when a context exists and the marker a9.r is
            // non-empty. The tag is read under the resource id named by flag Mb.P, looked up in
            // the app's own package.
            if (context != null && !TextUtils.isEmpty(a9Var.r)) {
                // skip views already tagged with the same content marker
                String tag = (String) view.getTag(context.getResources().getIdentifier((String)AdSettings.instance.flags.get(Mb.P), "id", context.getPackageName()));
                if (tag != null &&
                        tag.equals(a9Var.r)) {
                    return;
                }
            }

            FetchResult fetchResult = a9Var.b(view, adFetchRequest);
            adFetchRequest.c();
            // When both counts in the result are zero, nothing is queued.
            if (fetchResult.first != 0 ||
                    fetchResult.second != 0) {

                // When second is zero, the request is queued only if its k is nonzero and the
                // cache's set does not already hold it, checked under the cache lock a. When
                // second is nonzero, it is queued unconditionally.
                if (fetchResult.second == 0) {
                    if (adFetchRequest.k == 0) {
                        return;
                    }

                    T8 viewCache3 = a9Var.i;
                    Object lock = viewCache3.a;
                    synchronized (lock) {
                        if (viewCache3.c.contains(adFetchRequest)) {
                            return;
                        }
                    }
                }

                a9Var.i.a(adFetchRequest);
            }

            return;
        } catch (Exception exc) {
            AdLog.errorWithThrowable("Exception in fetchContentOnUIThread", exc);
            AdsGlobals.instance.exceptionReporter
                    .report("ContentFetchTask.fetchContent", exc);
        }
    }

    private final void initMeasurement() {
        Context context = (Context) this.target;

        // Mb.a is called with the context before any flag below is read.
        Mb.a(context);
        // When flag m0 is true, nothing is built or started.
        if ((Boolean) AdSettings.instance.flags.get(Mb.m0)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("measurementEnabled", ((Boolean) AdSettings.instance.flags.get(Mb.b0)).booleanValue());
        if (((Boolean) AdSettings.instance.flags.get(Mb.i0)).booleanValue()) {
            bundle.putString("ad_storage", "denied");
            bundle.putString("analytics_storage", "denied");
        }

        String appIdentifier = (String) this.extra;
        Checks.checkNotNull(context);
        // Double-checked creation under the class lock makes a single MeasurementManager. Only the
        // first caller's app identifier and bundle are used; later calls skip creation and their
        // bundle is dropped.
        if (MeasurementManager.instance == null) {
            synchronized (MeasurementManager.class) {
                if (MeasurementManager.instance == null) {
                    MeasurementManager.instance = new MeasurementManager(context, appIdentifier, bundle);
                }
            }
        }

        TelemetryResultHolder resultHolder = MeasurementManager.instance.resultHolder;

        try {
            cn managerStub;
            try {
                // If the dynamite load returns a null binder, managerStub stays null. The b6 call
                // then throws NullPointerException, which the outer catch logs as a warning.
                IBinder binder = DynamiteLoader.get(context).instantiate(
                                "com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                int stubField = bn.f;
                if (binder == null) {
                    managerStub = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                    // A same-process implementation of cn is used directly; otherwise the binder
                    // is wrapped in the an proxy for the named interface.
                    managerStub = localInterface instanceof cn ? (cn)localInterface : new an(binder, "com.google.android.gms.ads.measurement.IMeasurementManager");
                }
            } catch (Exception exc) {
                // any failure while loading the remote stub is reported as an ad error
                throw new AdException(exc);
            }

            WrappedObject<Context> wrappedContext = new WrappedObject<>(context);
            mg measurementListener = new mg(resultHolder);
            // The remote manager receives the wrapped context and a listener built on the shared
            // result holder.
            managerStub.b6(wrappedContext, measurementListener);
        } catch (AdException | NullPointerException | RemoteException exc) {
            AdLog.warnWithCaller("#007 Could not call remote method.", exc);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdBannerController adBannerController = (AdBannerController) this.target;
                // The loop lives only while the controller's token is still this extra; replacing
                // the token stops it. It reposts itself every 500 ms until the banner is shown,
                // then every 15000 ms.
                if (adBannerController.token == this.extra) {
                    adBannerController.tryShowBanner();
                    long delayMillis;
                    if (adBannerController.shown) {
                        delayMillis = 15000;
                    } else {
                        delayMillis = 500;
                    }

                    adBannerController.consentHelper.handler.postDelayed(this, delayMillis);
                }
                return;
            case 1:
                AtomicReference atomicReference = ((ConsentFormLoader) this.target).callback;
                // The consent loader's callback reference must already exist; a null one throws
                // before the form is requested.
                Objects.requireNonNull(atomicReference);
                ((ConsentFormRequester)this.extra).request(new AlarmScheduler(atomicReference), ConsentFormState.defaultState);
                return;
            case 2:
                ContinuationTask task = (ContinuationTask)this.extra;
                ChainedTask then;
                try {
                    // The continuation runs on the task in target. A ContinuationException is
                    // unwrapped when its cause is an Exception; otherwise the wrapper itself
                    // becomes the failure.
                    then = (ChainedTask)task.continuation.then((ChainedTask) this.target);
                } catch (ContinuationException exc) {
                    if (exc.getCause() instanceof Exception) {
                        task.result.setException((Exception)exc.getCause());
                        return;
                    }
                    task.result.setException(exc);
                    return;
                } catch (Exception exc) {
                    task.result.setException(exc);
                    return;
                }

                if (then == null) {
                    task.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }

                // The waiting task is registered for success, failure and cancel on the returned
                // task, so it settles when that task settles.
                TaskExecutor executor = DefaultExecutors.defaultExecutor;
                then.addOnSuccessListener(executor, task);
                then.addOnFailureListener(executor, task);
                then.addOnCanceledListener(executor, task);
                return;
            case 3:
                fetchContent();
                return;
            case 4:
                initMeasurement();
                return;
            case 5:
                AdMessageSink sink = (AdMessageSink)this.target;
                sink.send((String) this.extra);
                return;
            case 6:
                Jo xo = (Jo)this.target;
                xo.getClass();
                // Flag h9 chooses the full reporter, kept in xo.i under "AttributionReporting".
                // Otherwise the sampled one is kept in xo.h under "AttributionReportingSampled".
                boolean reportAll = ((Boolean) AdSettings.instance.flags.get(Mb.h9)).booleanValue();
                Throwable obj = (Throwable) this.extra;
                Context appContext = xo.a;
                mi mi;
                String str;
                if (reportAll) {
                    mi = li.e(appContext);
                    xo.i = mi;
                    str = "AttributionReporting";
                } else {
                    mi = li.c(appContext);
                    xo.h = mi;
                    str = "AttributionReportingSampled";
                }
                mi.a(str, obj);
                return;
        }

        // Every kind outside 0 to 6 lands here, with a TI owner in target and an optional QI
        // request in extra.
        TI owner = (TI)this.target;
        QI request = (QI)this.extra;
        owner.getClass();
        // Under TI.p, the first run marks m before checking TI.a(), so when TI.a() is false on
        // that first run, setup is never retried. A failed app-id read is reported, and owner.i
        // keeps its previous value.
        synchronized (TI.p) {
            // one-time setup of the periodic monitor
            if (!owner.m) {
                owner.m = true;
                if (TI.a()) {
                    try {
                        Logger logger = AdsGlobals.instance.logger;
                        Context context = owner.f;

                        owner.i = Logger.getAppIdFromManifest(context);
                    } catch (RemoteException exc) {
                        AdsGlobals.instance.exceptionReporter.report("CuiMonitor.gettingAppIdFromManifest", exc);
                    }

                    Context context = owner.f;

                    long clientVersion = ClientVersion.get(context);
                    owner.j = clientVersion;

                    AdSettings settings = AdSettings.instance;
                    int cuiPollingInterval = ((Integer) settings.flags.get(Mb.L7)).intValue();
                    Cb fixedDelayFlag = Mb.Ba;
                    boolean useFixedDelay = ((Boolean) settings.flags.get(fixedDelayFlag)).booleanValue();

                    ScheduledThreadPoolExecutor scheduledPool = Lk.d;
                    TimeUnit milliSecond = TimeUnit.MILLISECONDS;
                    // The same L7 value serves as initial delay and period, in milliseconds. With
                    // 60000, the owner first runs after 60 s and then every 60 s, timed between
                    // runs when Ba is true and at a fixed rate otherwise.
                    long cast = cuiPollingInterval;
                    if (useFixedDelay) {
                        scheduledPool.scheduleWithFixedDelay(owner, cast, cast, milliSecond);
                    } else {
                        scheduledPool.scheduleAtFixedRate(owner, cast, cast, milliSecond);
                    }
                }
            }
        }

        // Without TI.a() or a request there is nothing to record; only the one-time setup above
        // has run.
        if (!TI.a() ||
                request == null) {
            return;
        }

        synchronized (TI.o) {
            AdSettings settings = AdSettings.instance;
            // stop recording once the batch limit is reached
            if (((eJ)owner.h.g).D() >= ((Integer) settings.flags.get(Mb.M7)).intValue()) {
                return;
            }

            // Copies each field of the request, plus the owner tag, app id, OS release, SDK level
            // and client version, into a ZI record. Each write is preceded by builder.k(), and new
            // fields should follow the same pair.
            yV builder = ZI.D();

            VI requestKind = request.a;
            builder.k();
            ZI.H((ZI)builder.g, requestKind);

            boolean requestFlag;
            requestFlag = request.c;
            builder.k();
            ZI.I((ZI)builder.g, requestFlag);

            long requestTime = request.b;
            builder.k();
            ZI.J((ZI)builder.g, requestTime);

            builder.k();
            ZI.L((ZI)builder.g);

            String ownerTag = owner.g.f;
            builder.k();
            ZI.M((ZI)builder.g, ownerTag);

            String appId = owner.i;
            builder.k();
            ZI.N((ZI)builder.g, appId);

            String release = Build.VERSION.RELEASE;
            builder.k();
            ZI.O((ZI)builder.g, release);

            int sdkInt = Build.VERSION.SDK_INT;
            builder.k();
            ZI.P((ZI)builder.g, sdkInt);

            XI requestState = request.e;
            builder.k();
            ZI.R((ZI)builder.g, requestState);

            int requestCode = request.f;
            builder.k();
            ZI.S((ZI)builder.g, requestCode);

            long clientVersion = owner.j;
            builder.k();
            ZI.T((ZI)builder.g, clientVersion);

            WI requestSource = request.d;
            builder.k();
            ZI.U((ZI)builder.g, requestSource);

            String label = request.g;
            builder.k();
            ZI.V((ZI)builder.g, label);

            String detail = request.h;
            builder.k();
            ZI.W((ZI)builder.g, detail);

            String packageName = request.i;
            builder.k();
            ZI.X((ZI)builder.g, packageName);

            // The record holds an empty string when no pw exists for the package or its b is null.
            String adInfo = "";
            pw adInfoForPackage = owner.k.a(request.i);
            if (adInfoForPackage != null &&
                    adInfoForPackage.b != null) {
                adInfo = adInfoForPackage.b.toString();
            }

            builder.k();
            ZI.Y((ZI)builder.g, adInfo);

            String origin = request.j;
            builder.k();
            ZI.Z((ZI)builder.g, origin);

            String source = request.m;
            builder.k();
            ZI.G((ZI)builder.g, source);

            String tag = request.k;
            builder.k();
            ZI.a0((ZI)builder.g, tag);

            String info = request.l;
            builder.k();
            ZI.F((ZI)builder.g, info);

            long requestDuration = request.n;
            builder.k();
            ZI.K((ZI)builder.g, requestDuration);

            Cb collectionFlag = Mb.Q7;
            // The owner's collection l is attached only when flag Q7 is true.
            if (((Boolean) settings.flags.get(collectionFlag)).booleanValue()) {
                AbstractCollection abstractCollection = owner.l;
                builder.k();
                ZI.Q((ZI)builder.g, abstractCollection);
            }

            // The record is wrapped in a dJ entry and appended to the owner's batch builder h,
            // whose entry count D() is what the limit check compares.
            yV batchBuilder = owner.h;
            yV entryBuilder = dJ.D();

            ZI record = (ZI)builder.i();
            entryBuilder.k();
            dJ.F((dJ)entryBuilder.g, record);

            dJ entry = (dJ)entryBuilder.i();
            batchBuilder.k();
            eJ.H((eJ)batchBuilder.g, entry);
        }
    }

    /**
     * Here the first object becomes extra and the second becomes target, the reverse of the other
     * constructor; the boolean is never read.
     */
    public BackgroundTask(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.extra = obj;
        this.target = obj2;
    }
}
