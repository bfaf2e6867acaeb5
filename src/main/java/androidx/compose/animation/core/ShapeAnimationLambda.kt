/*
 * Each constructor fixes caseIndex and stores its arguments in the same five fields, whose names
 * fit neither case, and invoke casts them back by that index. Case 0 applies each later frame to
 * the scope held in the shared reference, which must already have been set, while case 1 reads the
 * progress State on every call to configure the layer.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize

import ir.privilor.core_ui.components.lerp

import kotlin.jvm.internal.Ref

/**
 * Function object with two behaviours chosen by [caseIndex]: 0 applies an animation frame to an
 * already started scope, 1 configures a graphics layer from an appearance progress.
 */
class ShapeAnimationLambda : (Any?) -> Any? {
    /**
     * Only the two constructors set this, to 0 or 1, so the else branch in invoke always means
     * case 1.
     */
    val caseIndex: Int
    /**
     * Holds the translation distance in case 1 and the duration scale in case 0.
     */
    val `$this$launchAnimation`: Float
    val `$scope$inlined`: Any?
    val `playTime$inlined`: Any?
    val `$animation$inlined`: State<*>
    val `endState$inlined`: Any?

    constructor(
        translationDistance: Float,
        shape: RoundedCornerShape,
        firstSize: MutableState<IntSize>,
        secondSize: MutableState<IntSize>,
        progress: State<Float>,
    ) {
        caseIndex = 1
        `$this$launchAnimation` = translationDistance
        `$scope$inlined` = shape
        `playTime$inlined` = firstSize
        `$animation$inlined` = secondSize
        `endState$inlined` = progress
    }

    constructor(
        scopeRef: Ref.ObjectRef<*>,
        durationScale: Float,
        animation: Animation<*, *>,
        state: AnimationState<*, *>,
        block: Function1<*, *>,
    ) {
        caseIndex = 0
        `$scope$inlined` = scopeRef
        `$this$launchAnimation` = durationScale
        `playTime$inlined` = animation
        `$animation$inlined` = state
        `endState$inlined` = block
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scopeRef = `$scope$inlined` as Ref.ObjectRef<*>
                val animation = `playTime$inlined` as Animation<Any?, AnimationVector>
                val state = `$animation$inlined` as AnimationState<Any?, AnimationVector>
                val block = `endState$inlined` as (AnimationScope<Any?, AnimationVector>.() -> Unit)
                // The reference is dereferenced with !!, so invoking this before the scope is
                // published throws NullPointerException.
                val p1 = p1 as Long
                (scopeRef.element!! as AnimationScope<Any?, AnimationVector>).doAnimationFrameWithScale(
                    p1,
                    `$this$launchAnimation`,
                    animation,
                    state,
                    block
                )
                return Unit
            }
            else -> { // 1
                val shape = `$scope$inlined` as RoundedCornerShape
                val firstSize = `playTime$inlined` as MutableState<IntSize>
                val secondSize = `$animation$inlined` as MutableState<IntSize>
                val progress = `endState$inlined` as State<Float>
                val p1 = p1 as GraphicsLayerScope
                // Stay invisible until both sizes are known.
                p1.c(
                    if (firstSize.value == IntSize.Zero ||
                        secondSize.value == IntSize.Zero
                    ) {
                        // Zero is passed while either measured size is still IntSize.Zero,
                        // whatever the progress.
                        0f
                    } else {
                        progress.value
                    }
                )

                // The same interpolation from 0.94 to 1 is computed for each of the next two
                // calls, reading progress each time.
                p1.B(
                    lerp(
                        0.94f,
                        1f,
                        progress.value
                    )
                )
                p1.o(
                    lerp(
                        0.94f,
                        1f,
                        progress.value
                    )
                )
                // Translation scales linearly with progress; for example, a progress of 0.5 and a
                // distance of 40 give 20.
                val translation = progress.value * `$this$launchAnimation`

                p1.h(translation)
                p1.k1(shape)
                p1.E(false)

                return Unit
            }
        }
    }
}
