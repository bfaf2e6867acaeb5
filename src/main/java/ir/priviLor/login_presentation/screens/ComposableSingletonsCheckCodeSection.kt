/*
 * Holds the check-code section's content lambdas as shared instances, each wrapping a
 * SectionContent or AnimatedTextContent object chosen by an integer argument. The title and
 * subtitle lambdas both wrap AnimatedTextContent, where ids 0 and 1 select the title and subtitle
 * text styles.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import ir.privilor.ai_presentation.ui.sections.SectionContent

// Composable lambdas of the check-code section, created once with fixed group keys.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsCheckCodeSection {
    /**
     * The false argument marks the lambda as untracked, and the integer is the fixed group key
     * that identifies it in composition.
     */
    val leadingContent: ComposableLambda =
        composableLambdaInstance(1806624677, false, SectionContent(6))

    /**
     * The cast only changes the static type, so the wrapped object's invoke must really accept the
     * receiver and String argument, or the call fails when invoked.
     */
    val titleTextContent: @Composable AnimatedContentScope.(String) -> Unit =
        composableLambdaInstance(1685785733, false, AnimatedTextContent(0))
            as @Composable AnimatedContentScope.(String) -> Unit

    val subtitleTextContent: @Composable AnimatedContentScope.(String) -> Unit =
        composableLambdaInstance(1984995050, false, AnimatedTextContent(1))
            as @Composable AnimatedContentScope.(String) -> Unit

    val requestSmsButtonContent: @Composable RowScope.() -> Unit =
        composableLambdaInstance(500999691, false, SectionContent(7))
            as @Composable RowScope.() -> Unit

    val submitButtonContent: @Composable RowScope.() -> Unit =
        composableLambdaInstance(640994688, false, SectionContent(8))
            as @Composable RowScope.() -> Unit

    val trailingContent: ComposableLambda =
        composableLambdaInstance(-1459253996, false, SectionContent(9))
}
