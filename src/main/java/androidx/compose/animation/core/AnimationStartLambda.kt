/*
 * Turns the first frame time into a running scope: the same timestamp becomes both the start time
 * and the last-frame time, the frame is applied with the captured duration scale, end state and
 * block, and only then is the scope stored in the shared reference for later frames to reuse.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Runs on the first animation frame: creates the [AnimationScope], applies the first frame to it
 * and publishes the scope through [`$scope$inlined`].
 */
class AnimationStartLambda(
    val `$scope$inlined`: Ref.ObjectRef<AnimationScope<Any?, AnimationVector>?>,
    val `playTime$inlined`: Any?,
    val `$animation$inlined`: Animation<Any?, AnimationVector>,
    val `$initialVelocity$inlined`: AnimationVector,
    val `endState$inlined`: AnimationState<Any?, AnimationVector>,
    val `durationScale$inlined`: Float,
    val `$block$inlined`: AnimationScope<Any?, AnimationVector>.() -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The incoming value must be a Long frame time; anything else throws ClassCastException.
        val startTime =
            p1 as Long

        val animationScope: AnimationScope<Any?, AnimationVector> =
            AnimationScope(
                initialValue = `playTime$inlined`,
                typeConverter = `$animation$inlined`.typeConverter,
                initialVelocityVector = `$initialVelocity$inlined`,
                lastFrameTimeNanos = startTime,
                targetValue = `$animation$inlined`.targetValue,
                startTimeNanos = startTime,
                onCancel = TextFieldValueToText(1, `endState$inlined`),
            )
        animationScope.doAnimationFrameWithScale(
            startTime,
            `durationScale$inlined`,
            `$animation$inlined`,
            `endState$inlined`,
            `$block$inlined`,
        )
        // Assigned only after the first frame has run; a later-frame callback that reads this
        // reference with !! would throw if it were invoked before this point.
        `$scope$inlined`.element = animationScope

        return Unit
    }
}
