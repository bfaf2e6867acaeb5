package ir.privilor.core_ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in this composer, as a compiled body (the first commit's merged lambdas) emitted its nodes in place:
 * their node code, which Kotlin outside Compose can't reach, is the plain layout call it emits.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.runComposable(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(this, 0)
