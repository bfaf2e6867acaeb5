package ir.privilor.consultation_presentation.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.privilor.consultation_presentation.R

/**
 * The add button's text (a) and icon (b), which ComposableSwitchLambda kind 10 hands to its extended
 * floating action button (the first commit's screen held them as its composable singletons, a name
 * the compiler now gives the written screen's own).
 */
object ConsultationScreenSingletons {
    val a: @Composable () -> Unit = { Text(stringResource(R.string.add_consultation_request)) }
    // the button's label: the extended button clears its text's semantics and leaves the icon to name it
    val b: @Composable () -> Unit = { Icon(Icons.Filled.Add, stringResource(R.string.add_consultation_request)) }
}
