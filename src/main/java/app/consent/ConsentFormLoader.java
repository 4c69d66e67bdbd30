/*
 * Builds a consent form from the resources cached in loadedForm and posts it to the main thread.
 * showForm reads the cached resources, then assembles a chain of providers from the form
 * component: one web view provider shared by the controller, bridge and form factories, and a
 * memoized form factory. A DelegateProvider breaks the cycle between the controller factory and
 * the form it belongs to. loadedForm must hold resources before showForm is called; otherwise the
 * method logs an error and returns.
 */
package app.consent;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import ads.BackgroundTask;
import app.telemetry.TelemetryResultHolder;

public final class ConsentFormLoader {
  /**
   * showForm only reads this reference; it never sets or clears it.
   */
  public final AtomicReference<ConsentFormResources> loadedForm = new AtomicReference<>();

  public final AtomicReference callback = new AtomicReference<>();

  public final Provider formProvider;

  public final Executor uiExecutor;

  public ConsentFormLoader(Provider req, UiThreadExecutor listener) {
    formProvider = req;
    this.uiExecutor = listener;
  }

  public final void showForm() {
    ConsentFormResources formData = loadedForm.get();
    if (formData == null) {
      Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
      return;
    }
    FormComponent formComponent = (FormComponent) formProvider.get();
    ConsentComponent component = formComponent.component;
    TelemetryResultHolder applicationProvider = component.applicationProvider;
    // This single instance goes to the controller, bridge and form factories, so all three draw
    // from the same source.
    Memoizer webViewProvider = Memoizer.memoize(new FormWebViewFactory(applicationProvider));
    // Wraps the cached resources so the form factory receives them as a provider.
    TelemetryResultHolder resourcesProvider = new TelemetryResultHolder(formData);
    // The delegate is filled in after the form factory exists, closing the provider cycle.
    DelegateProvider formDelegate = new DelegateProvider();
    TelemetryResultHolder sharedApplicationProvider = component.applicationProvider;
    Memoizer configProvider = component.configProvider;
    FormControllerFactory controllerFactory = new FormControllerFactory(sharedApplicationProvider, webViewProvider,
        component.mainExecutorProvider, component.backgroundExecutorProvider, formDelegate, configProvider);
    FormBridgeFactory bridgeFactory = new FormBridgeFactory(webViewProvider, controllerFactory);
    Memoizer formFactory = Memoizer.memoize(new ConsentFormFactory(sharedApplicationProvider,
        component.settingsProvider, webViewProvider, configProvider, resourcesProvider, bridgeFactory));
    // Keeps the rule that the delegate is assigned once, before anything resolves through it.
    if (formDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    formDelegate.delegate = formFactory;

    // Resolving here runs the form factory; the controller factory reaches the same factory
    // through formDelegate.
    ConsentFormView form = (ConsentFormView) formDelegate.get();
    form.preloaded = true;
    // Hands this loader and the preloaded form to the main-thread handler as a kind-1
    // BackgroundTask.
    MainThread.handler.post(
        new BackgroundTask(1, this, form));
  }

}
