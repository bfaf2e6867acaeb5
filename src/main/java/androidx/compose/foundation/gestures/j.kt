/*
 * Runs one mouse wheel scroll step against three shared refs. When MouseWheelScrollingLogic.d
 * returns a value for logic.e, that value goes to logic.e, is merged into deltaRef with a, is
 * passed through scrollingLogic into valueRef, and true is returned. Otherwise no ref changes and
 * the result is false.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

class j(val logic: MouseWheelScrollingLogic, val deltaRef: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>, val valueRef: Ref.FloatRef, val scrollingLogic: ScrollingLogic, val consumedRef: Ref.BooleanRef) :
    Function1<Float, Boolean> {
    override operator fun invoke(value: Float): Boolean {
        val mouseWheelScrollDelta = MouseWheelScrollingLogic.d(
            logic.e)
        if (mouseWheelScrollDelta != null) {
            logic.e(mouseWheelScrollDelta)
            // deltaRef must already hold a delta, or the !! throws before valueRef and consumedRef
            // change.
            deltaRef.element = (deltaRef.element)!!.a(mouseWheelScrollDelta)
            valueRef.element = scrollingLogic.i(
                scrollingLogic.g(
                    deltaRef.element!!.a))
            // consumedRef is set to the negation of MouseWheelScrollableKt.a on the gap between
            // the new valueRef and the value passed in.
            consumedRef.element = !MouseWheelScrollableKt.a(
                valueRef.element - value)
            return true
        }
        return false
    }
}
