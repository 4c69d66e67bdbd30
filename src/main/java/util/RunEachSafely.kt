/*
 * Same rule as the four-argument releaseAll, for any number of blocks; with none it does nothing.
 */
package util

/** Runs every block, even when an earlier one throws; each failure is printed. */
fun runEachSafely(vararg blocks: () -> Unit) {
	for (block in blocks) {
		try {
			block()
		} catch (e: Throwable) {
			e.printStackTrace()
		}
	}
}
