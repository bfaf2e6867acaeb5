package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.privilor.lottery_fund_presentation.R

/** FundHeaderContent's back button content: the back arrow in the scheme's onSurface. */
@Composable
internal fun ActivePlanSurfaceContent(colorScheme: ColorScheme) =
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = colorScheme.onSurface)
