/*
 * One function object whose action code selects one of five unrelated behaviours on an untyped
 * argument, with the receiver cast to whatever that action needs. Action 0 drives a consent form
 * for an activity through a chain of early exits, each posting a different callback to the
 * listener; the loaded form is shown only when none of those checks fires. Action 1 wraps a
 * Throwable, 2 stores a player's progress and duration, 3 shows an ad, and any other code deletes
 * a saved-file row.
 */
package consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import app.savedfiles.SavedFilesDatabase
import app.saving.SavingRequest
import ads.AdsController
import ads.AdHelper
import ads.ShowAdAction
import app.main.UiEnv
import media.decode.SampleSource
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicReference

internal class ConsentFormCallback(
    private val action: Int,
    private val receiver: Any
) : (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        return when (action) {
            0 -> {
                val activity = p as Activity

                val listener = LoggingConsentCallback()
                val formHelper = Q1.a_2.a(activity).c()
                Q1.V_2.a()

                val policy = Q1.a_2.a(activity)
                val info = policy.b()

                // With no consent information, s_2 is posted to the listener and nothing else
                // happens.
                if (info == null) {
                    Q1.V_2.a.post(Q1.s_2(0, listener))
                    return Unit
                }

                // When info.c.c is empty and info.b() is not 2, t_2 is posted and at most a retry
                // is started; the form is not shown on this path.
                if (info.c.c.get() == null &&
                    info.b() != 2
                ) {
                    Q1.V_2.a.post(Q1.t_2(0, listener))

                    if (info.d()) {
                        val updated = synchronized(info.e) {
                            info.g
                        }

                        // The g flag is read under info.e's lock; only if it is false is c(true)
                        // set and the task queued on loader.c, with r0_2 and e_2 as its callbacks.
                        if (!updated) {
                            info.c(true)

                            val helper = info.h

                            val callback = Q1.r0_2(info)
                            val errCallback =
                                Q1.e_2(
                                    1,
                                    info
                                )

                            val loader = info.b
                            val task = Q1.x0_2(loader, activity, helper, callback, errCallback)
                            loader.c.execute(task)
                        } else {
                            Log.w(
                                "UserMessagingPlatform",
                                "Retry request is not executed. " +
                                        "consentInfoUpdateHasBeenCalled=${info.d()}, " +
                                        "retryRequestIsInProgress=${info.e()}"
                            )
                        }
                    } else {
                        Log.w(
                            "UserMessagingPlatform",
                            "Retry request is not executed. " +
                                    "consentInfoUpdateHasBeenCalled=${info.d()}, " +
                                    "retryRequestIsInProgress=${info.e()}"
                        )
                    }

                    return Unit
                }

                // When info.b() is 2, u_2 is posted instead of showing a form.
                if (info.b() == 2) {
                    Q1.V_2.a.post(Q1.u_2(0, listener))
                    return Unit
                }

                // If formHelper.d holds no form yet, g_2 is posted and nothing is shown.
                val formState = formHelper.d.get() as ConsentForm?
                if (formState == null) {
                    Q1.V_2.a.post(N1.g_2(1, listener))
                    return Unit
                }

                formState.show(activity, listener)
                val task = D1.t_2(2, formHelper)
                formHelper.b.execute(task)
            }
            // The constructor gets only the message and the cause is attached afterwards with
            // initCause, which throws IllegalStateException if that constructor had already set a
            // cause.
            1 -> {
                val cause = p as Throwable
                val ctor = receiver as Constructor<Throwable>
                ctor.newInstance(cause.message).apply {
                    initCause(cause)
                }
            }
            2 -> {
                val player = p as SampleSource
                val state = receiver as AtomicReference<Any?>
                state.set(
                    Pair(
                        player.getProgress(),
                        player.getDurationUs()
                    )
                )
            }
            3 -> {
                val controller = p as AdsController
                val host = receiver as UiEnv
                val activity = host.activity

                // The N1.j_2.f flag picks the reward loader over the interstitial loader; either
                // way showIfReady gets a ShowAdAction bound to the host's activity.
                val loader = if (N1.j_2.f) {
                    controller.rewardLoader
                } else {
                    controller.interstitialLoader
                }

                AdHelper.showIfReady(activity, ShowAdAction(loader, activity))
            }
            else -> {
                // The result is true only if at least one row with the request's id was deleted.
                val dbHelper = p as SavedFilesDatabase
                with(receiver as SavingRequest) {
                    val db = dbHelper.writableDatabase
                    db.delete("SavedFiles", "id = ?", arrayOf(id.toString())) > 0
                }
            }
        }
    }
}
