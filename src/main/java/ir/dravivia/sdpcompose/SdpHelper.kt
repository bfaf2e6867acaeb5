@file:JvmName("SdpHelper")

package ir.dravivia.sdpcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun a(sdp: Int): Float = SdpHelperKt.a(sdp, currentComposer)

@Composable
fun b(sdp: Int): TextUnit =
    // Used directly as sp, so the user's font scale applies to the rendered text size.
    a(sdp).sp

val Int.sdp: Dp @Composable get() = a(this).dp

val Int.ssp: TextUnit @Composable get() = b(this)

val Int.resolveSdp: Dp @Composable get() = sdp

@Composable
fun Int.resolveSdp(): Dp = sdp

/** The composer forms that decompiled callers use (Java statics, and Kotlin through the object). */
@OptIn(InternalComposeApi::class)
object SdpHelperKt {
    @JvmStatic
    fun a(sdp: Int, composer: Composer): Float {
        // Only 1..600 and -60..-1 map to dimen names, for example 16 gives "_16sdp". Zero and any
        // other value come back unchanged as dp.
        val resourceString = when (sdp) {
            in 1..600 -> "_${sdp}sdp"
            in -60..-1 -> "_minus${-sdp}sdp"
            else -> return sdp.toFloat()
        }

        val context = composer.consume(LocalContext)
        val resId = context.resources.getIdentifier(
            resourceString, "dimen", context.packageName
        )

        return if (resId != 0) {
            val density = composer.consume(LocalDensity)
            // getDimension returns pixels, so dividing by density gives dp. For example, 32px at
            // density 2.0 gives 16.
            context.resources.getDimension(resId) / density.density
        } else {
            sdp.toFloat()
        }
    }

    @JvmStatic
    fun getSdp(sdp: Int, composer: Composer): Dp = a(sdp, composer).dp

    /** [modifier] with the height of [sdp], for Java callers (height takes a Dp, which Java can't pass). */
    @JvmStatic
    fun height(modifier: Modifier, sdp: Int, composer: Composer): Modifier = modifier.height(a(sdp, composer).dp)

    @JvmStatic
    @JvmName("b")
    fun b(sdp: Int, changed: Int, composer: Composer): TextUnit =
        a(sdp, composer).sp
}
