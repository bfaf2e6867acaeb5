/*
 * Applies one scroll step to a running total kept in a Ref, choosing the scope by caseIndex: a
 * ScrollScope with a Float total, or a Scroll2DScope or NestedScrollScope with an Offset total
 * packed in a Long. Case 0 gives the scope the value minus the total and adds back what the scope
 * returns. Cases 1 and 2 follow the same shape on the packed Long, using Offset.h and Offset.i.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

import java.io.Serializable

import kotlin.jvm.internal.Ref

class k(val ref: Serializable, val scope: Any?, val caseIndex: Int) :
    Function2<Any?, Any?, Unit> {
    override operator fun invoke(value: Any?, velocity: Any?) {
        when (caseIndex) {
            0 -> {
                val floatRef = ref as Ref.FloatRef
                val scrollScope = scope as ScrollScope
                // For example, with the total at 10 and a value of 25, f gets 15. If f returns 15
                // the total becomes 25, but if it returns 5 the total becomes 15, and a later call
                // with 25 passes 10.
                floatRef.element += scrollScope.f(
                    value as Float - floatRef.element
                )
            }

            1 -> {
                val longRef = ref as Ref.LongRef
                val scroll2DScope =
                    scope as Scroll2DScope
                val packedOffset =
                    (value as Offset).a
                longRef.element = Offset.i(
                    longRef.element, scroll2DScope.a(Offset.h(packedOffset, longRef.element)))
            }

            else -> {
                // Any caseIndex other than 0 and 1 uses the NestedScrollScope branch.
                val longRef2 = ref as Ref.LongRef
                val nestedScrollScope =
                    scope as NestedScrollScope
                val packedOffset2 =
                    (value as Offset).a
                longRef2.element = Offset.i(longRef2.element, nestedScrollScope.a(Offset.h(packedOffset2, longRef2.element))
                )
            }
        }
    }
}
