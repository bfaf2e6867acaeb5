/*
 * Defines two icon lambdas once at file level, so callers such as the overflow IconButton get the
 * same instance on every recomposition instead of a new lambda each time. @JvmField exposes each
 * one as a plain static field without a getter.
 */
package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.privilor.messages_presantation.R

@JvmField
val backIcon: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back),
        )
    }

/**
 * ChatAppBarActions passes this as the overflow button's content.
 */
@JvmField
val moreVertIcon: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(id = R.string.options),
        )
    }
