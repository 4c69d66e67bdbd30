// Stand-in for GMS common internals (an instance Provider, not served here), under the name this
// code uses; the same contract as the UMP internals' Provider.
package provider;

public interface DataProvider extends app.consent.Provider {
}
