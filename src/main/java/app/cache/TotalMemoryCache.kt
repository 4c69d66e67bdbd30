package app.cache

/** The device's total RAM, looked up once. */
object TotalMemoryCache {
	@Volatile
	var totalMemory: Long? = null
}
