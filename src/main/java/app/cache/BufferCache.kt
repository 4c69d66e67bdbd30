package app.cache

import android.app.ActivityManager
import android.content.Context
import audio.engine.PlaybackPosition
import com.galratec.nativebuffer.NativeBuffer
import media.decode.AudioFormat
import util.runEachSafely
import java.io.File
import java.io.FileNotFoundException

class BufferCache @Throws(FileNotFoundException::class) constructor(context: Context, @JvmField val file: File, size: Long, format: AudioFormat, useNative: Boolean) {
	@JvmField var fileCache: FileAudioWriter? = null
	@JvmField var nativeCache: PlaybackPosition? = null
	init {
		// Total RAM is looked up once and remembered, a failed lookup counts as 0
		val totalMemory = TotalMemoryCache.totalMemory ?: run {
			val memory = try {
				val info = ActivityManager.MemoryInfo()
				(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
				info.totalMem
			} catch (e: Throwable) {
				e.printStackTrace()
				null
			}
			TotalMemoryCache.totalMemory = memory
			memory ?: 0L
		}
		// The native buffer may take at most a quarter of the total RAM
		val softLimit = totalMemory / 4
		// Reserves 10% headroom, at least 10,000,000 beyond size: for size 50,000,000 that gives
		// 60,000,000, not 55,000,000.
		var cacheSize = (size * 1.1).toLong()
		cacheSize = maxOf(cacheSize, size + 10_000_000)
		// size is in µs: times frames per second and bytes per frame, divided by a million, gives
		// bytes.
		cacheSize *= format.frameSize() * format.sampleRate
		cacheSize /= 1_000_000
		// When the total RAM lookup failed, softLimit is 0 and the native buffer is never tried.
		if (useNative && softLimit > cacheSize) {
			try {
				nativeCache = PlaybackPosition(cacheSize)
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
		// Falls back to the file cache when native is disabled, too large, or its constructor
		// threw.
		if (nativeCache == null) {
			fileCache = FileAudioWriter(file)
		}
	}

	/**
	 * Both releases run even if one throws.
	 */
	fun clearCaches() = runEachSafely(
		{ fileCache?.let { it.stream.close() } },
		{ nativeCache?.let { (it.buffer as NativeBuffer).release() } }
	)

}
