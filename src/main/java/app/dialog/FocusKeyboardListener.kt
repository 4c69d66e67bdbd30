/*
 * When the dialog appears, the listener focuses the holder's name input and asks the input method
 * manager to show the soft keyboard implicitly. A failure to get or call the service is printed
 * and otherwise ignored.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager

class FocusKeyboardListener(val dialogHolder: PlaylistCreation.VolumeChooser, val context: Context): DialogInterface.OnShowListener {
	override fun onShow(di: DialogInterface) {
		val nameInput = dialogHolder.nameInput
		nameInput.requestFocus()
		try {
			val inputManager =
				context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			inputManager.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT)
		} catch (t: Throwable) {
			t.printStackTrace()
		}
	}
}
