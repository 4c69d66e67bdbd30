/*
 * Inflates the overlay layout, fills its search frame with the search tab view, and adds the
 * player view as the header. The header's placement depends on whether headerLayout exists. The
 * inflated root is exposed as container.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

class OverlayView(private val context: Context) :
	ContextOwner {
	override fun getContext(): Context = context
	val header = PlayerView(context)
	val content = SearchTabView(context)
	@JvmField val container: RelativeLayout
	val rootLayout = LayoutInflater.from(context).inflate(R.layout.overlay_layout, null) as RelativeLayout

	init {
		// A failed lookup counts the same as a missing headerLayout.
		val headerLayout: View? = try {
			rootLayout.findViewById(R.id.headerLayout)
		} catch (t: Throwable) {
			t.printStackTrace()
			null
		}
		val removedSearch = headerLayout == null
		// The layout must contain searchFrame, or `!!` throws during construction.
		val searchFrame: FrameLayout = rootLayout.findViewById(R.id.searchFrame)!!
		searchFrame.addView(content.root, FrameLayout.LayoutParams(-1, -1))
		// Without the header anchor the header goes to the bottom, else to its right
		if (removedSearch) {
			// Full width with wrapped height.
			val params = RelativeLayout.LayoutParams(-1, -2)
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
			rootLayout.addView(header.root, params)
		} else {
			// Wrapped width with full height, so the header sits in the space right of
			// headerLayout.
			val params = RelativeLayout.LayoutParams(-2, -1)
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
			params.addRule(RelativeLayout.RIGHT_OF, R.id.headerLayout)
			rootLayout.addView(header.root, params)
		}
		// Assigned after all views are added, so container always holds the finished root.
		container = rootLayout
	}


}
