// Stand-in for GMS dynamic IObjectWrapper (not served here), under the name this code uses.
package app.wrapper;

public interface ObjectHandle extends app.binder.RemoteObject {
}
