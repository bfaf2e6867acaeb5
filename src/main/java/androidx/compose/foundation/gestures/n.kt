/*
 * Packs four callbacks into one function object: j picks the branch in invoke, k, l and m carry
 * the captured values, and p1 brings the per-call input. Branch 0 advances an animation by one
 * frame and passes the change in its value to a callback. Branch 1 limits an animated scroll value
 * to k and scrolls by the step since the last call. Branch 2 draws content and then a transformed
 * image, and every other j draws a viewport overlay: shaded outside, thirds lines, a border and
 * round handles sized from k.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

import drawing.DrawTransforms

import kotlin.math.roundToLong

/**
 * Function object shared by several animation and drawing callbacks.
 * [j] selects the behaviour; [k], [l] and [m] hold the captured values.
 */
class n(
    @JvmField val k: Float,
    @JvmField val l: Any?,
    @JvmField val m: Any?,
    @JvmField val j: Int
) : (Any?) -> Any? {

    /**
     * Fixes j to 0, so invoke reads l as the animation state, m as the Float callback and p1 as a
     * Long frame time.
     */
    constructor(l: UpdatableAnimationState, k: Float, m: (Float) -> Unit) : this(k, l, m, 0)

    /**
     * Fixes j to 3, which reaches the else branch; branches 1 and 2 are reachable only through the
     * primary constructor.
     */
    constructor(l: Rect?, m: ColorScheme, k: Float) : this(k, l, m, 3)

    /**
     * The type p1 must have depends on j, and a mismatched argument fails at the cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (j) {
            0 -> {
                // Animation frame: advances the animation and reports how far the value moved
                val state = l as UpdatableAnimationState
                @Suppress("UNCHECKED_CAST") val callback = m as (Float) -> Unit
                val currentFrameTime = p1 as Long
                // Long.MIN_VALUE marks a state with no earlier frame; seeding b with the current
                // time makes the first elapsed time zero, where currentFrameTime - Long.MIN_VALUE
                // would overflow.
                if (state.b == Long.MIN_VALUE) {
                    state.b = currentFrameTime
                }
                val value0 = AnimationVector1D(state.e)
                val target = UpdatableAnimationState.f
                // The k == 0 case avoids dividing by zero and takes the play time from state.a.b
                // instead; otherwise the elapsed Long is divided by k and rounded, so 16,000,000
                // elapsed with k = 2 gives 8,000,000.
                val playTime = if (k == 0f) 
                    state.a.b(AnimationVector1D(state.e), target, state.c) 
                else ((currentFrameTime - state.b) / k).roundToLong()
                val nextPrevValue = state.a.f(playTime, value0, target, state.c) as AnimationVector1D
                val nextValue = state.a.c(playTime, value0, target, state.c) as AnimationVector1D

                // b is moved to the current time only after the elapsed time has been used, so the
                // next frame measures from this one.
                state.c = nextValue
                state.b = currentFrameTime
                // The old e is read before it is overwritten; if e was 10 and the new value is 7,
                // the callback receives 3.
                val currentPrevValue = state.e
                state.e = nextPrevValue.a
                callback.invoke(currentPrevValue - nextPrevValue.a)
            }
            1 -> {
                // Scroll step: clamps the animated value to the target and scrolls by the change since the last step
                val ref = l as kotlin.jvm.internal.Ref.FloatRef
                val scope = m as androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
                val animationScope = p1 as androidx.compose.animation.core.AnimationScope<Float, AnimationVector1D>
                // The sign of k sets the clamp direction: with k = 100, a value of 120 becomes 100
                // and 80 stays 80; with k = -100, -120 becomes -100; with k = 0 the result is
                // always 0.
                val max = if (k > 0) {
                    val animationValue = (animationScope.e.value as Float)
                    if (animationValue > k) k else animationValue
                } else if (k < 0) {
                    val animationValue = (animationScope.e.value as Float)
                    if (animationValue < k) k else animationValue
                } else 0f
                // ref.element keeps the total already applied, so with ref at 40 and max at 60
                // only 20 is scrolled.
                val delta = max - ref.element
                val consumed = scope.f(delta)
                // True only when the clamp above changed the animated value.
                val cancelOnLeftOverDelta = max != (animationScope.e.value as Float)
                // animationScope.a() runs when scope.f consumed less than asked or the value was
                // clamped.
                if (delta != consumed || cancelOnLeftOverDelta) {
                    animationScope.a()
                }
                // ref advances by the full delta even when less was consumed, so the next step is
                // measured from max.
                ref.element += delta
            }
            2 -> {
                val image = l as ImageBitmap
                val composeFilter = m as BlendModeColorFilter
                val contentDrawScope = p1 as ContentDrawScope
                // Draws the content, then the image shifted by k and rotated by 45 degrees
                contentDrawScope.g2()
                val drawContext = contentDrawScope.w1()
                // The size is read before the save so the restore in finally can pass it back.
                val previousSize = drawContext.d()
                drawContext.a().j() // Save
                // The finally restores the transform even if drawing throws, so later drawing in
                // this scope does not inherit the shift and rotation.
                try {
                    val transform = drawContext.a
                    transform.g(k, 0f)
                    transform.d(45f, 0L)
                    contentDrawScope.t0(image, colorFilter = composeFilter)
                } finally {
                    DrawTransforms.restoreTransform(drawContext, previousSize) // Restore
                }
            }
            else -> {
                // Viewport overlay: shades the outside, draws thirds, border and handles
                var rect = l as Rect?
                val colorScheme = m as ColorScheme
                val drawScope = p1 as DrawScope

                // A null rect stands for the whole canvas: the packed size holds the width's float
                // bits in the high 32 bits and the height's in the low 32 bits.
                if (rect == null) {
                    val size = drawScope.d()
                    rect = Rect(0f, 0f, Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xFFFFFFFF).toInt()))
                }

                val viewportLeft = rect.a
                val viewportRight = rect.c
                val viewportBottom = rect.d
                val viewportTop = rect.b

                val shadowColor = Color.b(0.46f, Color.b)
                val ruleColor = Color.b(0.54f, Color.e)
                val borderColor = Color.b(0.92f, colorScheme.a)
                val handleBorder = colorScheme.a

                val canvasWidth = Float.fromBits((drawScope.d() shr 32).toInt())
                val canvasHeight = Float.fromBits((drawScope.d() and 0xFFFFFFFF).toInt())

                // Packs x into the high and y into the low 32 bits; y is masked because a negative
                // float's raw bits, widened to Long, would sign-extend and overwrite x.
                fun packedOffset(x: Float, y: Float): Long {
                    val safeX = x
                    val safeY = y
                    return (safeX.toRawBits().toLong() shl 32) or (safeY.toRawBits().toLong() and 0xFFFFFFFFL)
                }

                // The shading is four bands: top and bottom across the full width, left and right
                // only between top and bottom, so no area is shaded twice.
                val topShadowHeight = viewportTop
                drawScope.L(
                    shadowColor,
                    topLeft = packedOffset(0f, 0f),
                    size = packedOffset(
                        canvasWidth,
                        if (topShadowHeight < 0f) 0f else topShadowHeight
                    )
                )
                // A rect past the canvas gives a negative height, clamped to 0: canvas height 1000
                // with bottom 1200 gives -200, drawn as 0.
                val bottomShadowHeight = canvasHeight - viewportBottom
                drawScope.L(
                    shadowColor,
                    topLeft = packedOffset(0f, viewportBottom.coerceIn(0f, canvasHeight)),
                    size = packedOffset(
                        canvasWidth,
                        if (bottomShadowHeight < 0f) 0f else bottomShadowHeight
                    )
                )
                // This height is not clamped; only the left band's width is clamped, when
                // viewportLeft is negative.
                val middleShadowHeight = viewportBottom - viewportTop
                drawScope.L(
                    shadowColor,
                    topLeft = packedOffset(0f, viewportTop),
                    size = packedOffset(
                        if (viewportLeft < 0f) 0f else viewportLeft,
                        middleShadowHeight
                    )
                )
                // The right band starts at viewportRight clamped to the canvas, and its width
                // falls to 0 when the rect reaches past the right edge.
                val rightShadowWidth = canvasWidth - viewportRight
                drawScope.L(
                    shadowColor,
                    topLeft = packedOffset(viewportRight.coerceIn(0f, canvasWidth), viewportTop),
                    size = packedOffset(
                        if (rightShadowWidth < 0f) 0f else rightShadowWidth,
                        middleShadowHeight
                    )
                )

                // Thirds are measured from the rect's own edges: left 100 with width 300 puts
                // vertical lines at 200 and 300.
                val viewportWidth = viewportRight - viewportLeft
                val viewportHeight = viewportBottom - viewportTop
                val verticalThirdA = viewportLeft + viewportWidth / 3f
                val verticalThirdB = viewportLeft + (viewportWidth * 2f) / 3f
                val horizontalThirdA = viewportTop + viewportHeight / 3f
                val horizontalThirdB = viewportTop + (viewportHeight * 2f) / 3f

                drawScope.D1(
                    ruleColor,
                    start = packedOffset(verticalThirdA, viewportTop),
                    end = packedOffset(verticalThirdA, viewportBottom),
                    strokeWidth = 1.1f
                )
                drawScope.D1(
                    ruleColor,
                    start = packedOffset(verticalThirdB, viewportTop),
                    end = packedOffset(verticalThirdB, viewportBottom),
                    strokeWidth = 1.1f
                )
                drawScope.D1(
                    ruleColor,
                    start = packedOffset(viewportLeft, horizontalThirdA),
                    end = packedOffset(viewportRight, horizontalThirdA),
                    strokeWidth = 1.1f
                )
                drawScope.D1(
                    ruleColor,
                    start = packedOffset(viewportLeft, horizontalThirdB),
                    end = packedOffset(viewportRight, horizontalThirdB),
                    strokeWidth = 1.1f
                )

                // The border is drawn after the 1.1 thirds lines and at 2.4, so it covers their
                // ends at the edges.
                drawScope.D1(
                    borderColor,
                    start = packedOffset(viewportLeft, viewportTop),
                    end = packedOffset(viewportRight, viewportTop),
                    strokeWidth = 2.4f
                )
                drawScope.D1(
                    borderColor,
                    start = packedOffset(viewportLeft, viewportBottom),
                    end = packedOffset(viewportRight, viewportBottom),
                    strokeWidth = 2.4f
                )
                drawScope.D1(
                    borderColor,
                    start = packedOffset(viewportLeft, viewportTop),
                    end = packedOffset(viewportLeft, viewportBottom),
                    strokeWidth = 2.4f
                )
                drawScope.D1(
                    borderColor,
                    start = packedOffset(viewportRight, viewportTop),
                    end = packedOffset(viewportRight, viewportBottom),
                    strokeWidth = 2.4f
                )

                // Unpacked from the Long that rect.e() returns, with the same high-x, low-y layout
                // as packedOffset.
                val centerX = Float.fromBits((rect.e() shr 32).toInt())
                val centerY = Float.fromBits((rect.e() and 0xFFFFFFFF).toInt())
                // Eight handles: the four corners and the four edge midpoints at centerX and
                // centerY.
                val handles = listOf(
                    packedOffset(viewportLeft, viewportTop),
                    packedOffset(viewportRight, viewportTop),
                    packedOffset(viewportLeft, viewportBottom),
                    packedOffset(viewportRight, viewportBottom),
                    packedOffset(centerX, viewportTop),
                    packedOffset(centerX, viewportBottom),
                    packedOffset(viewportLeft, centerY),
                    packedOffset(viewportRight, centerY)
                )
                // Each handle is two circles, the second drawn over the first: k = 24 gives an
                // outer radius of 12 and an inner radius of 6.
                handles.forEach { handle ->
                    drawScope.E0(
                        color = handleBorder,
                        radius = k / 2f,
                        center = handle
                    )
                    drawScope.E0(
                        color = Color.b(0.88f, Color.e),
                        radius = k / 4f,
                        center = handle
                    )
                }

                Unit
            }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }
}
