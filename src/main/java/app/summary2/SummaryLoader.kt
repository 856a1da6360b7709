/*
 * Draws a summary loading block: a looping Lottie animation from a bundled asset, with optional
 * content centred below it in a column. SummaryTitle reuses SummaryLoader and passes a centred
 * title text as that content.
 */
package app.summary2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.Typography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import fr.melrovik.app.R

@Composable
fun SummaryLoader(
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The composition is null while the asset loads, so nothing is drawn until it is ready.
        // Int.MAX_VALUE iterations keep it looping in practice.
        LottieAnimation(
            rememberLottieComposition(LottieCompositionSpec.Asset("summary_loader.json")).value,
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .fillMaxHeight(fraction = 0.25f)
                .weight(weight = 1f)
        )
        // When content is null, only the animation is shown.
        content?.invoke()
    }
}

/**
 * The text defaults to the summary screen title resource.
 */
@Composable
fun SummaryTitle(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.summary_screen_title)
) = SummaryLoader(modifier) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = Typography.titleSmall.copy(color = AppColors.palette19),
    )
}
