// Stand-in for the UMP consent library internals (the form's component, not served here); beside
// the app's code with the ConsentComponent it holds.
package app.consent;

/**
 * Wraps one ConsentComponent in a final field, set by the constructor and never replaced.
 */
public final class FormComponent {
    public final ConsentComponent component;

    public FormComponent(ConsentComponent component) {
        this.component = component;
    }
}
