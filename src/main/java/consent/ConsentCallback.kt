/*
 * One function object whose action code picks a behaviour: 0 passes a Boolean to the consent
 * manager's helper, 1 builds a Throwable of the receiver constructor's type from the message and
 * cause, and any other code clears a saved file's status.
 */
package consent

import app.savedfiles.SavedFilesDatabase
import app.saving.SavingRequest
import java.lang.reflect.Constructor

internal class ConsentCallback(
    private val action: Int,
    private val receiver: Any
) : (Any?) -> Any {

    /**
     * A mismatch between action and receiver or argument type throws ClassCastException.
     */
    override fun invoke(p: Any?): Any = when (action) {
        0 -> {
            val canPersonalize = p as Boolean
            with(receiver as ConsentManager) {
                consentHelper.update(canPersonalize)
            }
            Unit
        }
        1 -> {
            val t = p as Throwable
            val ctor = receiver as Constructor<Throwable>
            ctor.newInstance(t.message, t)
        }
        else -> {
            val state = p as SavedFilesDatabase
            with(receiver as SavingRequest) {
                state.setStatusData(id, "")
            }
        }
    }
}
