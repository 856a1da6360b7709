/*
 * Draws the contract retrieval screen as a full-width padded column. Its upper part takes all
 * leftover height and centres a looping Lottie animation above a title, and a text button sits
 * below it. The button's text is the error content lambda from ContractScreenComposables. The only
 * state read here is the loaded animation composition.
 */
package app.contract23

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton as SimpleTextButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import fr.melrovik.app.R

@Composable
internal fun ContractScreenContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes this inner column fill whatever height the button leaves. Without it,
        // Arrangement.Top would place the button right under the content instead of at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The delegated composition is null while the raw resource loads, so the animation
            // draws nothing until it arrives.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.contract_retrieval_id)
            )
            // Loops the animation forever
            LottieAnimation(composition, modifier = Modifier.height(120.dp), iterations = Int.MAX_VALUE)

            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.contract_display_retrieval_psw_dialog_text),
                color = MaterialTheme.colorScheme.onBackground,
                style = Typography.titleMedium
            )
        }

        SimpleTextButton(
            text = ContractScreenComposables.getErrorContent()
        )
    }
}
