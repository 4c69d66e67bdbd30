package app.util

import L3.f_2
import T3.p_2
import c4.p0_2
import app.util.H_2

@JvmField
val NO_THREAD_ELEMENTS = Q1.e_2(2, "NO_THREAD_ELEMENTS")

fun restoreThreadContext(context: f_2, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // nothing to do
    if (oldState is H_2) {
        val elements = oldState.c
        // Restores in reverse of the order ThreadElementCollector filled the arrays.
        for (i in elements.size - 1 downTo 0) {
            val element = elements[i]!!
            element.o(oldState.b[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        (context.u(null, ThreadElementFinder) as p0_2<Any?>).o(oldState)
    }
}

/**
 * A null oldState means count the p0_2 elements. Zero gives NO_THREAD_ELEMENTS, and an Int
 * collects each element's previous value into an H_2. Anything else is the single p0_2 itself.
 */
fun updateThreadContext(context: f_2, oldState: Any?): Any? {
    var oldState = oldState
    if (oldState == null) oldState = context.u(0, ThreadCountFold)!!
    if (oldState === 0) return NO_THREAD_ELEMENTS
    return when (oldState) {
        is Int -> {
            context.u(H_2(context, oldState), ThreadElementCollector)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (oldState as p0_2<Any?>).f(context)
        }
    }
}

object ThreadCountFold : kotlin.jvm.internal.Lambda<Any?>(2), p_2<Any?, f_2.b_2, Any?> {
    @Suppress("BOXED_EQUALITY")
    override fun b(countOrElement: Any?, element: f_2.b_2): Any? = when (element) {
        is p0_2<*> -> {
            val count = countOrElement as? Int ?: 1
            // Starting from 0: no elements give 0, one gives that element, two give 2, three give
            // 3.
            if (count == 0) element else count + 1
        }
        else -> countOrElement
    }
}

object ThreadElementFinder : kotlin.jvm.internal.Lambda<Any?>(2), p_2<Any?, f_2.b_2, Any?> {

    override fun b(state: Any?, element: f_2.b_2): Any? = (state as p0_2<*>?) ?: (element as? p0_2<*>)
}

object ThreadElementCollector : kotlin.jvm.internal.Lambda<Any?>(2), p_2<Any?, f_2.b_2, Any?> {
    override fun b(result: Any?, element: f_2.b_2): Any? {
        val state = result as H_2
        if (element is p0_2<*>) {
            val oldValue = element.f(state.a)
            val index = state.d
            state.b[index] = oldValue
            state.d = index + 1
            @Suppress("UNCHECKED_CAST")
            state.c[index] = element as p0_2<Any?>
        }
        return state
    }
}
