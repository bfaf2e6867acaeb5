/*
 * Suppressing these checks lets the file extend SuspendLambda, which the standard library does not
 * expose publicly. The class implements all three coroutine entry points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.privilor.core_ui.components

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Coroutine body with no work left: every entry point fails.
private class PickImageGalleryCoroutine protected constructor() :
    SuspendLambda(0, null),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        throw NullPointerException()
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // If result carries a failure, getOrThrow rethrows that exception, so the caller sees it
        // instead of the NullPointerException.
        result.getOrThrow()
        throw NullPointerException()
    }
}
