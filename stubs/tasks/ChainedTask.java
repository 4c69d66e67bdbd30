// Stand-in for GMS Tasks (com.google.android.gms.tasks.Task with OnSuccessListener,
// OnFailureListener, OnCanceledListener; not served here), under the name a continuation uses.
package tasks;

import java.util.concurrent.Executor;

public interface ChainedTask {
    ChainedTask addOnSuccessListener(Executor executor, OnSuccess listener);

    ChainedTask addOnFailureListener(Executor executor, OnFailure listener);

    ChainedTask addOnCanceledListener(Executor executor, OnCanceled listener);

    interface OnSuccess {
        void onSuccess(Object result);
    }

    interface OnFailure {
        void onFailure(Exception e);
    }

    interface OnCanceled {
        void onCanceled();
    }
}
