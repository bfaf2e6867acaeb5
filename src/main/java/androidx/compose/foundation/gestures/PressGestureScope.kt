/*
 * Declares an interface with two suspending methods that also inherits every Density member.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    suspend fun b0()
    suspend fun c2()
}
