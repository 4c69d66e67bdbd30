/*
 * One function object whose action code picks a behaviour for an untyped argument. 0 opens the
 * privacy policy page through an ACTION_VIEW intent, with the app's package name as a query
 * parameter. 1 builds a Throwable from the cause alone, and 2 shows an ad the same way as action 3
 * of ConsentFormCallback. Any other code sets the state column of a saved-file row to 1.
 */
package consent

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import app.savedfiles.SavedFilesDatabase
import app.main.UiEnv
import ads.AdsController
import ads.AdHelper
import ads.ShowAdAction
import com.galratec.musicplayer.savingservice.AudioSaver
import java.lang.reflect.Constructor

internal class PolicyCallback(
    private val action: Int,
    private val receiver: Any
) : (Any?) -> Any {

    override fun invoke(p: Any?): Any = when (action) {
        0 -> {
            val activity = p as Activity
            with(receiver as ConsentManager) {
                val url =
                    "http://policy.example/providers_interface/privacy_policy/?android_app_id=${appContext.packageName}"
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        1 -> {
            val throwable = p as Throwable
            (receiver as Constructor<Throwable>).newInstance(throwable)
        }
        2 -> {
            val controller = p as AdsController
            val host = receiver as UiEnv
            val activity = host.activity

            val loader = if (N1.j_2.f) {
                controller.rewardLoader
            } else {
                controller.interstitialLoader
            }

            AdHelper.showIfReady(activity, ShowAdAction(loader, activity))
        }
        else -> {
            val dbHelper = p as SavedFilesDatabase
            with(receiver as AudioSaver) {
                val values = ContentValues().apply {
                    put("state", 1)
                }
                val db = dbHelper.writableDatabase
                // The result is true only if the update changed a row whose id matches the saver's
                // request.
                db.update("SavedFiles", values, "id = ?", arrayOf(request.id.toString())) > 0
            }
        }
    }
}
