/*
 * Caches, per exception class, the function n_2.a returns for it: h reads constructorCache, and
 * ClassValue runs computeValue only on the first lookup for each class.
 */
package app.util

import app.util.n_2
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
object ExceptionConstructors : W.a_2() {
    @JvmField
    val constructorCache = ConstructorCache()

    class ConstructorCache : ClassValue<T3.l_2<Throwable, Throwable>?>() {
        @Suppress("UNCHECKED_CAST")
        override fun computeValue(type: Class<*>): T3.l_2<Throwable, Throwable>? =
            n_2.a(type as Class<out Throwable>)
    }

    override fun h(exceptionClass: Class<out Throwable>): T3.l_2<Throwable, Throwable>? {
        return constructorCache.get(exceptionClass)
    }
}
