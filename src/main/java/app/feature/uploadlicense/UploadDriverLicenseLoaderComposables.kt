/*
 * Renders a full-width loading view with the app theme's colors: a looping Lottie animation above
 * a caption, both centered in the height the screen gives it.
 */
package app.feature.uploadlicense

import androidx.compose.material.MaterialTheme as AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.theme.Typography as AppTypography
import fr.melrovik.app.R

@Composable
fun DriverLicenseLoaderContent() {
    // The outer column only paints the background and the 20dp padding; the vertical centering is
    // done by the weighted inner column.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes this column take the remaining height of the outer one, so
        // Arrangement.Center can center the loader vertically instead of leaving it at the top.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition loads from the raw resource asynchronously; until it is ready the
            // delegated value is null and LottieAnimation draws nothing, though its modifier still
            // reserves 120dp of height.
            val loaderAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))
            // Loader animation loops until the screen is left
            LottieAnimation(
                loaderAnimation,
                modifier = Modifier.height(120.dp),
                iterations = LottieConstants.IterateForever
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.string_1412),
                color = AppTheme.colors.primary,
                style = AppTypography.titleMedium
            )
        }
    }
}
