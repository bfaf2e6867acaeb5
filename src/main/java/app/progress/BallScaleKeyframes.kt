/*
 * Fills in a float keyframes spec with a total length of duration: the value is 0 at delay with
 * EasingKt.b easing, reaches 1 at delay + spacing and holds 1 until the end. Both modes do the
 * same thing.
 */
package app.progress

import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.KeyframesSpec

class BallScaleKeyframes(@JvmField val duration: Int, @JvmField val delay: Int, @JvmField val spacing: Int, @JvmField val mode: Int) : (Any?) -> Any? {
	override fun invoke(o: Any?): Any? {
		val spec = o as KeyframesSpec.KeyframesSpecConfig<Float>
		when (mode) {
			0 /* core_ui BallScaleMultiple */ -> { spec.a = duration
				// With duration 1000, delay 200 and spacing 300, the value is 0 at 200 ms, 1 at
				// 500 ms, and still 1 at 1000 ms.
				spec.a (0f, delay).b = EasingKt.b; spec.a (1f, delay + spacing); spec.a (1f, duration) }
			else /* universal_presentation BallScaleMultiple */ -> { spec.a = duration
				spec.a (0f, delay).b = EasingKt.b; spec.a (1f, delay + spacing); spec.a (1f, duration) }
		}
		return Unit
	}
}
