/*
 * Declares a generic resolve method that receives a Supplier factory for the value's type.
 */
package resolver;

public interface Resolver {

    interface Supplier<T> {
        T get();
    }

    <T> T resolve(Supplier<T> factory);
}
