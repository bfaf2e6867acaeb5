package app.progress

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.util.MathHelpersKt

class BallScaleDrawer(@JvmField val levels: ArrayList<*>, @JvmField val color: Long, @JvmField val progress: Float, @JvmField val mode: Int) : (Any?) -> Any? {
	override fun invoke(o: Any?): Any? {
		when (mode) {
			0 /* core_ui BallScaleMultiple */ -> return (o as DrawScope).draw (levels, color, progress)
			else /* universal_presentation BallScaleMultiple */ -> return (o as DrawScope).draw (levels, color, progress)
		}
	}
}

// One circle per level: it grows with the level and fades out as it grows.
private fun DrawScope.draw (levels: ArrayList<*>, color: Long, progress: Float): Any? {
	// MathHelpersKt.b interpolates from 0 to progress, so a level of 0.25 with progress 80 passes
	// 20 to t1.
	val sizes = levels.map { t1 (MathHelpersKt.b (0f, progress, (it as Number).toFloat ())) }
	// The alpha is 1 minus the level, so a level of 0.25 gives 0.75 and a level of 1 draws
	// invisibly.
	val alphas = levels.map { (it as Number).toFloat () * -1f + 1f }
	for (i in sizes.indices) {
		DrawScope.E0 (this, color, sizes[i] / 2, 0L, alphas[i], null, 0, 116)
	}
	return Unit
}
