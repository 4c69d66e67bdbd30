// Stand-in for UMP / GMS internals (a form request, not served here), under the name this code uses.
package consent;

public interface ConsentFormRequester {
    void request(Object callback, ConsentFormState state);
}
