/*
 * Creates a new ConsentForm on every get call, using the application and config its two providers
 * return at that moment.
 */
package app.consent;

import android.app.Application;

import app.telemetry.TelemetryResultHolder;

public final class ConsentFormProvider implements ProviderContract {
  public final Provider applicationProvider;
  public final Provider configProvider;

  public ConsentFormProvider(TelemetryResultHolder applicationProvider, Memoizer configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final ConsentForm get() {
    // The casts are unchecked, so a provider that returns another type fails here with
    // ClassCastException.
    return new ConsentForm((Application) applicationProvider.get(), (ConsentConfig) configProvider.get());
  }
}
