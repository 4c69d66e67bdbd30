/*
 * Packs four unrelated one-argument actions into one function type and picks the branch by kind,
 * casting the argument and target to what that branch expects, so a mismatched pairing fails with
 * ClassCastException.
 */
package app.util

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.savedfiles.SavedFilesDatabase
import app.tasks.TaskHost
import app.tasks.StartableTask
import com.galratec.musicplayer.savingservice.SavingTask
import java.lang.reflect.Constructor
import java.text.DecimalFormat

/** One-argument action chosen by [kind]; [target] is the object the action works with. */
class IndexedAction(@JvmField val kind: Int, @JvmField val target: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val cause = o as Throwable
                // target must be a no-argument Throwable constructor; the argument becomes the new
                // exception's cause.
                val created = (target as Constructor<*>).newInstance() as Throwable
                created.initCause(cause)
                return created
            }
            1 -> {
                val task = o as StartableTask
                // started is set only after start returns, so a throwing start leaves it
                // unchanged.
                task.start()
                (target as TaskHost).started = true
                return Unit
            }
            2 -> {
                // Integer subtraction comes before conversion, so 255 gives (255 - 240) / 10 = 1.5
                // before formatting.
                val value = ((o as Number).toInt() - 240).toDouble() / 10
                val text = (target as DecimalFormat).format(value)
                return text ?: ""
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here; the result is true only if some row
                // with the task's saved file id was deleted.
                val helper: SQLiteOpenHelper = o as SavedFilesDatabase
                val id = (target as SavingTask).savedFile.id
                val writableDatabase: SQLiteDatabase = helper.writableDatabase
                return writableDatabase.delete("SavedFiles", "id = ?", arrayOf(id.toString())) > 0
            }
        }
    }
}
