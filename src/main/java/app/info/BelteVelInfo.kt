/*
 * Draws an information panel: a looping Lottie illustration above a title and a description,
 * stacked top-down in a full-width column with 20dp padding on the theme background.
 */
package app.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import fr.melrovik.app.R
import app.checkbox.markdownLabel
import app.theme.Typography as AppTypography

/**
 * Any caller modifier is applied first, and the width, background and padding are added after it.
 */
@Composable
fun BelteVelInfo(modifier: Modifier = Modifier) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The raw resource loads asynchronously, so composition is null at first and the animation
        // draws nothing until loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.children_insurance))

        // Loops the illustration indefinitely
        LottieAnimation(
            composition = composition,
            modifier = Modifier.height(149.dp),
            iterations = LottieConstants.IterateForever
        )

        // Both texts are centred line by line within their own width, while the column places each
        // child at its start edge; each text also sits 24dp below the element above it.
        markdownLabel(
            text = stringResource(R.string.children_insurance_info_title),
            style = AppTypography.displayMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp),
        )

        Text(
            text = stringResource(R.string.children_insurance_info_desc),
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = AppTypography.titleMedium
        )
    }

}
