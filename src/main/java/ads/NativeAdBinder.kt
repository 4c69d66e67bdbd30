/*
 * One class holds three untyped slots, source, container and cachedBinding, whose meaning depends
 * on which constructor built the instance. Each method casts the slots back to the types one
 * particular constructor stored, so calling it on an instance built another way throws
 * ClassCastException. populateNativeAd inflates the native ad layout into a FrameLayout once,
 * keeps a view holder in cachedBinding and binds every later ad to that same view. d installs a
 * newly loaded engine under a lock, r wraps and caches type 3 outputs per id, and q and s pass
 * straight through to the delegate.
 */
package ads

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.A3_2
import com.google.android.gms.internal.ads.G0_2
import com.google.android.gms.internal.ads.Jn
import com.google.android.gms.internal.ads.M0_2
import com.google.android.gms.internal.ads.NI
import com.google.android.gms.internal.ads.Rk
import com.google.android.gms.internal.ads.Sf
import com.google.android.gms.internal.ads.Tf
import com.google.android.gms.internal.ads.Yn
import com.google.android.gms.internal.ads.gr
import com.google.android.gms.internal.ads.r0_2
import com.google.android.gms.internal.ads.rc
import com.google.android.gms.internal.ads.x3_2
import com.google.android.gms.internal.ads.xr
import com.galratec.musicplayer.R
import consent.ConsentManager
import l1.T_2
import java.util.ArrayDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class NativeAdBinder : S0.b_2, r0_2, Rk {

    val source: Any?
    var container: Any? = null
    var cachedBinding: Any? = null

    /**
     * The executor has exactly one thread and an unbounded queue, so submitted tasks run one at a
     * time in submission order.
     */
    constructor() {
        container = ArrayDeque<Any>()
        cachedBinding = null
        val queue = LinkedBlockingQueue<Runnable>()
        source = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
    }

    constructor(contextProvider: L0.a_2) {
        val firstInstance = Z0.b_2.a_2.a
        val secondInstance = Z0.c_2.a_2.a
        source = contextProvider
        container = firstInstance
        cachedBinding = secondInstance
    }

    /**
     * Used with populateNativeAd: cachedBinding stays null until the first ad arrives, and that
     * first ad triggers the inflation.
     */
    constructor(adConsentHelper: ConsentManager, container: FrameLayout) {
        source = adConsentHelper
        this.container = container
    }

    constructor(delegate: r0_2, trackSource: x3_2) {
        source = delegate
        container = trackSource
        cachedBinding = SparseArray<A3_2>()
    }

    constructor(engineHolder: Tf, engine: Sf, event: NI) {
        source = engine
        container = event
        cachedBinding = engineHolder
    }

    constructor(parent: Jn) {
        source = parent
    }

    fun populateNativeAd(nativeAd: NativeAd) {
        // The holder is built only once per instance, so the frame gains one ad view from this
        // method however many ads are populated.
        if ((cachedBinding as NativeAdViewHolder?) == null) {
            val frame = container as FrameLayout
            val inflater = LayoutInflater.from(frame.context)
            val adView =
                inflater.inflate(
                    R.layout.ad_mob_native,
                    frame,
                    false
                ) as NativeAdView

            // attachToRoot is false so inflate returns the NativeAdView itself for the cast, and
            // the view is then added to the frame here; the holder's second flag is the inverse of
            // the consent manager's active flag at creation time and is not read again later.
            frame.addView(adView)
            cachedBinding =
                NativeAdViewHolder(adView, !(source as ConsentManager).active.get())
        }

        (cachedBinding as NativeAdViewHolder?)?.let { binding ->

            binding.adLoader?.destroy()
            // adLoader holds the ad currently bound; the previous one is destroyed and dropped
            // before the new ad is stored below.
            binding.adLoader = null

            binding.adView.apply {
                visibility = View.GONE
                visibility = View.VISIBLE
            }

            binding.adLoader = nativeAd

            binding.adView.mediaView = binding.mediaView
            // mediaContent can be null; the !! then throws inside runCatching, so an ad without
            // media content only logs a stack trace and the other assets are still bound.
            runCatching {
                binding.mediaView.setMediaContent(nativeAd.mediaContent!!)
            }.onFailure {
                it.printStackTrace()
            }

            // Null strings become empty so the checks below can pick a case: with advertiser null
            // and store "Shop", the body view is registered as storeView and shows "Shop".
            val storeText = nativeAd.store ?: ""
            val advertiserText = nativeAd.advertiser ?: ""

            val bodyView = binding.bodyView

            val secondaryText: String

            // The view stays visible even when both strings are empty; it then shows empty text
            // and is registered under neither role on this call.
            binding.bodyView.visibility = View.VISIBLE

            // A single text view shows the advertiser text, or the store text when it is empty,
            // and is registered under whichever role it shows.
            if (advertiserText.isNotEmpty()) {
                binding.adView.advertiserView = bodyView
                secondaryText = advertiserText
            } else if (storeText.isNotEmpty()) {
                binding.adView.storeView = bodyView
                secondaryText = storeText
            } else {
                secondaryText = ""
            }

            bodyView.text = secondaryText

            val headlineText = nativeAd.headline ?: ""
            binding.headlineView.text = headlineText
            binding.adView.headlineView = binding.headlineView

            val ctaText = nativeAd.callToAction ?: ""
            binding.callToActionView.text = ctaText
            binding.adView.callToActionView = binding.callToActionView

            val icon = nativeAd.icon

            if (icon != null) {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.setImageDrawable(icon.drawable)
                binding.adView.iconView = binding.iconView
            } else {
                binding.iconView.visibility = View.GONE
            }

            // The body text goes into the ad_advertiser view, registered as the body view.
            val bodyText = nativeAd.body

            if (bodyText != null) {
                binding.advertiserView.visibility = View.VISIBLE
                binding.advertiserView.text = bodyText
                binding.adView.bodyView = binding.advertiserView
            } else {
                binding.advertiserView.visibility = View.GONE
            }

            // setNativeAd is called only after the asset views above have been registered on the
            // NativeAdView.
            binding.adView.setNativeAd(nativeAd)
        }
    }

    /**
     * container and cachedBinding are each passed with their expected class to xr.o before being
     * cast, and the Yn is built from the parent stored by the single-argument constructor.
     */
    fun build(): Yn {
        xr.o(container as gr?, gr::class.java)
        xr.o(cachedBinding as s1.c_2?, s1.c_2::class.java)
        val config = cachedBinding as s1.c_2
        val params = container as gr
        val parent = source as Jn
        return Yn(parent, config, params)
    }

    /**
     * Under the lock held in the holder's a field, it resets g to 0, calls i() on the previously
     * installed engine when a different engine replaces it, and installs the new one; the log
     * lines mark when the lock is requested, acquired and released.
     */
    override fun d(result: Any?) {
        T_2.k("loadNewJavascriptEngine (success): Trying to acquire lock")
        synchronized((cachedBinding as Tf).a) {
            T_2.k("loadNewJavascriptEngine (success): Lock acquired")
            val engineHolder = cachedBinding as Tf
            engineHolder.g = 0
            val previous = engineHolder.f
            // The identity check means that reloading the same engine does not call i() on it.
            if (previous != null && (source as Sf) !== previous) {
                T_2.k("New JS engine is loaded, marking previous one as destroyable.")
                (cachedBinding as Tf).f.i()
            }
            (cachedBinding as Tf).f = source as Sf
            // Only when this flag is true and a listener is set does the event get d(true) and its
            // o() result go to the listener, still inside the lock.
            if (rc.d.d() as Boolean) {
                val listener = (cachedBinding as Tf).e
                if (listener != null) {
                    val event = container as NI
                    event.d(true)
                    listener.b(event.o())
                }
            }
        }
        T_2.k("loadNewJavascriptEngine (success): Lock released")
    }

    /**
     * Each call reads all three providers afresh and builds a new R0.i_2; nothing is cached.
     */
    override fun get(): Any {
        val context = (source as I3.a_2).get() as Context
        val firstSource = (container as I3.a_2).get() as Z0.a_2
        val secondSource = (cachedBinding as I3.a_2).get() as Z0.a_2
        return R0.i_2(context, firstSource, secondSource)
    }

    override fun q() {
        (source as r0_2).q()
    }

    /**
     * Example: the first r(5, 3) wraps delegate.r(5, 3) with the x3_2 from container and stores it
     * under 5; a second r(5, 3) returns that same wrapper without calling the delegate, while r(5,
     * 1) goes to the delegate every time.
     */
    override fun r(id: Int, type: Int): M0_2 {
        val delegate = source as r0_2
        if (type != 3) {
            return delegate.r(id, type)
        }
        // type 3 outputs are wrapped once and cached per id
        @Suppress("UNCHECKED_CAST")
        val tracks = cachedBinding as SparseArray<A3_2>
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val track = A3_2(delegate.r(id, 3), container as x3_2)
        tracks.put(id, track)
        return track
    }

    override fun s(info: G0_2) {
        (source as r0_2).s(info)
    }
}
