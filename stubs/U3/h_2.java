// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its R8 name (U3.h_2): g = the
// bound receiver.
package U3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class h_2 extends FunctionReferenceImpl {
    public final Object g;

    public h_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.g = receiver;
    }
}
