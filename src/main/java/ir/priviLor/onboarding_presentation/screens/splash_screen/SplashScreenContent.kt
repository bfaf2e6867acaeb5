/*
 * Draws the splash screen as a full-size box with a theme-dependent vertical gradient and animated
 * line background. A centred column on top holds a Lottie animation and, stacked in one slot, a
 * gear loader and a button. The caller supplies the Lottie state, the composition and two alpha
 * values, so that code decides when the gear fades out and the button fades in. Tapping the button
 * calls the view model's navigateToDashboard. A signature sits at the bottom, raised above the
 * system bottom inset.
 */
package ir.privilor.onboarding_presentation.screens.splash_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush

import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.progress.GearLoading
import ir.privilor.onboarding_presentation.components.AnimatedGeometricLinesBackground

/**
 * Stateless aside from reading the theme, so each value passed in is re-read on every
 * recomposition.
 */
@Composable
internal fun SplashScreenContent(
    contentPadding: PaddingValues,
    isDarkTheme: Boolean,
    viewModel: SplashViewModel,
    spacing: Spacing,
    sizing: Sizing,
    animationState: LottieAnimationState,
    composition: LottieCompositionResult,
    gearAlpha: Float,
    buttonAlpha: Float
) {
    val primary = MaterialTheme.colorScheme.primary
    // Dark theme uses lower alphas (0.22 to 0.72) than light (0.30 to 0.95), so the primary tint
    // is softer on dark backgrounds; alpha rises down the list, so the bottom of the gradient is
    // the strongest.
    val splashGradientColors = if (isDarkTheme) {
        listOf(
            primary.copy(alpha = 0.22f),
            primary.copy(alpha = 0.40f),
            primary.copy(alpha = 0.72f)
        )
    } else {
        listOf(
            primary.copy(alpha = 0.30f),
            primary.copy(alpha = 0.58f),
            primary.copy(alpha = 0.95f)
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(splashGradientColors))
    ) {
        // Drawn first inside the Box, so it sits above the gradient but beneath the column and
        // signature.
        AnimatedGeometricLinesBackground()
        // Bottom padding adds the scaffold's bottom inset to 60.sdp; with a 24dp inset the centred
        // content is lifted by 60.sdp plus 24dp, keeping it clear of the signature.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = spacing.jumbo.sdp)
                .padding(bottom = 60.sdp + contentPadding.calculateBottomPadding()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // composition.value is null until the animation has loaded, and progress is passed as
            // a lambda so the state is read by the animation rather than by this function.
            LottieAnimation(
                composition = composition.value,
                progress = { animationState.progress },
                modifier = Modifier.size(sizing.lottieSize.sdp)
            )
            Spacer(modifier = Modifier.height(spacing.large.sdp))
            // Gear and button share this centred Box, so they overlap in the same spot and only
            // their alphas decide which one shows.
            Box(
                contentAlignment = Alignment.Center
            ) {
                GearLoading(
                    modifier = Modifier
                        .alpha(gearAlpha)
                        .size(104.sdp),
                    isDarkTheme = isDarkTheme
                )
                // onClick is bound to the view model method by reference.
                Button(
                    onClick = viewModel::navigateToDashboard,
                    modifier = Modifier.alpha(buttonAlpha)
                ) {

                }
            }
        }

        // Developer signature at the bottom
        DeveloperSignature(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = spacing.giant.sdp + contentPadding.calculateBottomPadding()
                ),
            isDarkTheme = isDarkTheme
        )
    }
}
