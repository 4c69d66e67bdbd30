// Stand-in for the UMP consent library internals (obfuscated form presenter, not served here): the stand-in
// builds no form, so loading reports the error.
package Q1;

public final class o_2 {
    public void b(A.f_2 onLoaded, D1.w_2 onError) {
        onError.b(new q0_2("No available form can be built.", 3).a());
    }
}
