/*
 * Holds three argument-free composable calls as lambda values, typed to fit any @Composable () ->
 * Unit parameter, such as the slots the fund usage lambdas take.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_usage

import androidx.compose.runtime.Composable

internal val helpContentOne: @Composable () -> Unit = { EmptyStateWithoutProviderHelpContentOne() }

internal val helpContentTwo: @Composable () -> Unit = { EmptyStateWithoutProviderHelpContentTwo() }

internal val helpContentThree: @Composable () -> Unit = { EmptyStateWithoutProviderHelpContentThree() }
