// Stand-in for the UMP consent library internals (obfuscated form loader, not served here). The
// stand-in has no consent form: c (a form to build) and d (a loaded form) stay empty.
package Q1;

import com.google.android.ump.ConsentForm;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class v_2 {
    public final l0_2 a = new l0_2();
    public final Executor b = Runnable::run;
    public final AtomicReference<w_2> c = new AtomicReference<>();
    public final AtomicReference<ConsentForm> d = new AtomicReference<>();
}
