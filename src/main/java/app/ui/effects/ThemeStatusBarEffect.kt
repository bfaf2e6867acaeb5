package app.ui.effects

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shared one-argument callback: kind 0 applies a status bar colour and icon style
 * inside a disposable effect, kind 1 builds the cached drawing of a selection handle.
 */
@Suppress("UNCHECKED_CAST")
class ThemeStatusBarEffect : (Any?) -> Any? {
    val kind: Int
    val color: Color
    val target: Any?
    val flag: Boolean

    /**
     * Kind 1: target must be a no-argument function, and invoke must receive a CacheDrawScope.
     */
    constructor(color: Color, target: () -> Any?, flag: Boolean) {
        kind = 1
        this.color = color
        this.target = target
        this.flag = flag
    }

    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        val flag = this.flag
        val target = this.target
        val color = this.color
        return when (kind) {
            0 -> {
                val view = target as View
                val scope = o as DisposableEffectScope
                val window = (view.context as Activity).window

                window.statusBarColor = color.toArgb()

                val controller = WindowInsetsControllerCompat(window, view)
                // With flag false the status bar counts as light, so its icons are drawn dark.
                // With flag true they are drawn light.
                controller.isAppearanceLightStatusBars = !flag

                // The same choice is also written through the legacy visibility bits. Assigning
                // changes only the light status bar bit on the decor view.
                val visibility = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility =
                    if (!flag) visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                // Nothing is restored on dispose, so the colour stays after the effect leaves.
                scope.onDispose { }
            }
            else -> {
                val function = target as () -> Any?
                val scope = o as CacheDrawScope
                // Handle image sized from half of the drawing width
                val radius = scope.size.width / 2.0f
                val filter = ColorFilter.tint(color)
                // The handle (a circle with its top corner square), shown while function answers true, mirrored when flag.
                scope.onDrawWithContent {
                    drawContent()
                    if (function() == true) scale(if (flag) -1f else 1f, 1f) {
                        drawCircle(Color.White, radius, Offset(radius, radius), colorFilter = filter)
                        drawRect(Color.White, size = Size(radius, radius), colorFilter = filter)
                    }
                }
            }
        }
    }

    /**
     * Kind 0: target must be a View whose context is an Activity, or the cast in invoke throws.
     */
    constructor(target: View, color: Color, flag: Boolean) {
        kind = 0
        this.target = target
        this.color = color
        this.flag = flag
    }
}
