/*
 * Installs and later restores the thread-local values of a coroutine context's
 * ThreadContextElement entries. updateThreadContext returns a token that restoreThreadContext must
 * receive for the same context. That token is NO_THREAD_ELEMENTS when there is nothing to do, a
 * single element's own saved state, or an H_2 holding every element with its previous value.
 */
package app.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import app.util.H_2

@JvmField
val NO_THREAD_ELEMENTS = Q1.e_2(2, "NO_THREAD_ELEMENTS")

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // nothing to do
    if (oldState is H_2) {
        val elements = oldState.c
        // Restores in reverse of installation order, so the element installed last is undone
        // first.
        for (i in elements.size - 1 downTo 0) {
            val element = elements[i]!!
            element.restoreThreadContext(context, oldState.b[i])
        }
    } else {
        // A single element's saved state is not the element itself, so the element is found again
        // as the first ThreadContextElement in the context.
        @Suppress("UNCHECKED_CAST")
        (context.fold(null, ThreadElementFinder) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

/**
 * A null oldState means count the thread elements. Zero gives NO_THREAD_ELEMENTS, and an Int
 * collects each element's previous value into an H_2. Anything else is the single element itself.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    // ThreadCountFold yields 0, the sole element when there is exactly one, or the count when
    // there are two or more; three elements go 0, element, 2, 3.
    if (oldState == null) oldState = context.fold(0, ThreadCountFold)!!
    if (oldState === 0) return NO_THREAD_ELEMENTS
    return when (oldState) {
        is Int -> {
            context.fold(H_2(context, oldState), ThreadElementCollector)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}

object ThreadCountFold : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
    @Suppress("BOXED_EQUALITY")
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = when (element) {
        is ThreadContextElement<*> -> {
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        }
        else -> countOrElement
    }
}

object ThreadElementFinder : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {

    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? = (state as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>)
}

object ThreadElementCollector : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any? {
        val state = result as H_2
        if (element is ThreadContextElement<*>) {
            // The returned previous value is stored at the same index as its element, so restore
            // can pair them.
            val oldValue = element.updateThreadContext(state.a)
            val index = state.d
            state.b[index] = oldValue
            state.d = index + 1
            @Suppress("UNCHECKED_CAST")
            state.c[index] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
