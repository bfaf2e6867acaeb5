package ir.privilor.core_ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import ir.dravivia.sdpcompose.sdp

/** A corner radius of [radius] sdp; the receiver only scopes the call to the sizing in use. */
@Composable
fun Sizing.roundedShape(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.sdp)
