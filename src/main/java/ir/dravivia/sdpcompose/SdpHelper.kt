package ir.dravivia.sdpcompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun a(sdp: Int): Float {
    // Only 1..600 and -60..-1 map to dimen names, for example 16 gives "_16sdp". Zero and any
    // other value come back unchanged as dp.
    val resourceString = when (sdp) {
        in 1..600 -> "_${sdp}sdp"
        in -60..-1 -> "_minus${sdp}sdp"
        else -> return sdp.toFloat()
    }

    val context = LocalContext.current
    val resId = context.resources.getIdentifier(
        resourceString, "dimen", context.packageName
    )

    return if (resId != 0) {
        val density = LocalDensity.current
        // getDimension returns pixels, so dividing by density gives dp. For example, 32px at
        // density 2.0 gives 16.
        LocalResources.current.getDimension(resId) / density.density
    } else {
        sdp.toFloat()
    }
}

@Composable
fun b(sdp: Int): TextUnit = with(LocalDensity.current) {
    // Converted through the current density, so the font scale applies to the sp value.
    a(sdp).dp.toSp()
}
