/*
 * Builds the billing log payloads. createBillingLogPayload copies a result's code (field a) and
 * message (field b) plus a method number into an A1_2, then nests that inside a u1_2 together with
 * an event number; the other two builders set only a status or a feature. Each builder calls e()
 * on its c0_2 before every static setter on g and finishes with a(). Any exception goes to s_2.f
 * and turns into a null return, so callers must accept null. getBroadcastAction turns an action
 * string into a C1_2 through BroadcastActions.ACTION_MAP.
 */
package billing.purchases;

import com.google.android.gms.internal.play_billing.A1_2;
import com.google.android.gms.internal.play_billing.C1_2;
import com.google.android.gms.internal.play_billing.F1_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.l_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.u1_2;
import com.google.android.gms.internal.play_billing.x1_2;

/**
 * Utility class that manages the creation of the various protos used for logging Billing events.
 */
public final class BillingLogger {


    public static final int defaultCode =  0;

    public static C1_2 getBroadcastAction(String action) {
        Object fallback = C1_2.BROADCAST_ACTION_UNSPECIFIED;
        Object found = BroadcastActions.ACTION_MAP.get(action);
        // An action string with no entry in ACTION_MAP yields BROADCAST_ACTION_UNSPECIFIED, so
        // this method never returns a null lookup result.
        return (C1_2) (found != null ? found : fallback);
    }

    /**
     * Creates the logging payload for a billing result.
     */
    public static u1_2 createBillingLogPayload( final int method, final int event, com.android.billingclient.api.a_2 result) {
        try {
            c0_2 v = u1_2.u();
            c0_2 v1 = A1_2.u();

            //set status code
            int c = result.a;
            // Every setter call on v1.g follows an e() call on v1, and the A1_2 is built with a()
            // only after code, message and method are all set.
            v1.e();
            A1_2.r((A1_2) v1.g, c);

            // set debug message
            String message = result.b;
            v1.e();
            A1_2.s((A1_2) v1.g, message);

            v1.e();
            A1_2.t((A1_2) v1.g, method);


            // attach the result
            A1_2 v2 = (A1_2) v1.a();
            // The built A1_2 is attached to the outer builder before the event is set, and the
            // outer u1_2 is built last.
            v.e();
            u1_2.s((u1_2) v.g, v2);

            // set event type
            v.e();
            u1_2.t((u1_2) v.g, event);

            return (u1_2) v.a();
        }
        catch (Exception e) {
            s_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Creates a logging payload with the given status code.
     */
    public static x1_2 createStatusPayload(int status) {
        try {
            c0_2 s = x1_2.s();
            s.e();
            x1_2.r((x1_2) s.g, status);

            return (x1_2) s.a();
        }
        catch (Exception e) {
            s_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static F1_2 createFeaturePayload(l_2 feature) {
        try {
            c0_2 v = F1_2.y();

            v.e();
            // The value 3 is fixed for every feature payload; only the feature argument differs
            // between calls.
            F1_2.x((F1_2) v.g, 3);
            v.e();
            F1_2.w((F1_2) v.g, feature);

            return (F1_2) v.a();
        } catch (Exception e) {
            s_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

}
