/*
 * Draws the offline choice screen from view data alone and keeps no state of its own. All texts
 * and images are resource ids taken from viewData. The layout runs inside the app surface and a
 * scrollable page. It shows a header title, a circular badge holding a Lottie animation, and a
 * markdown description. One tappable card follows for each choice. A tap passes the chosen item
 * back up through onClickChoice, so the caller decides what happens next.
 */
package torritec

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.titleText as TitleText
import app.theme.SurfaceDefaults.surface as AppSurface
import app.theme.Typography
import app.ui.alert.Card
import clickable.zones.testTag
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import offline.TorriTecViewData
import offline.OfflineChoicesViewData
import fr.melrovik.app.R

/**
 * viewData.description and each choice's title and leftImage must be valid resource ids, because
 * they are resolved with stringResource and painterResource.
 */
@Composable
fun ChoicesContent(
    viewData: OfflineChoicesViewData,
    onClickChoice: (TorriTecViewData) -> Unit,
) {
    AppSurface {
        LeoScrollableContentPage {
            TitleText(
                text = stringResource(id = R.string.offline_choice_header),
                topPadding = 0.dp,
            )
            Spacer(Modifier.height(24.dp))
            // align with CenterHorizontally works here because the page content is laid out in a
            // column scope. The 80dp circle takes the theme's surface color.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(MaterialTheme.colorScheme.surface, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The composition loads from the app's assets and is null until loaded, so the
                // badge stays empty until then.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animation_offline.json"))
                LottieAnimation(composition)
            }
            Spacer(Modifier.height(24.dp))
            // The description is read from a resource id and rendered as markdown, so any markup
            // in the string is formatted.
            MarkdownLabel(
                text = stringResource(id = viewData.description),
                style = Typography.bodyMedium,
            )
            Spacer(Modifier.height(24.dp))

            // Cards follow the order of viewData.choices, and an empty list shows no cards. Each
            // card gets its choice's testId as a test tag so UI tests can find it.
            viewData.choices.forEach { torriTec ->
                Card(
                    modifier = Modifier.testTag(torriTec.testId),
                    onClick = { onClickChoice(torriTec) },
                    title = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = torriTec.leftImage),
                                contentDescription = null,
                                modifier = Modifier.size(56.dp),
                            )
                            Spacer(Modifier.width(16.dp))
                            MarkdownLabel(text = stringResource(id = torriTec.title))
                        }
                    },
                    showGrayNotice = true,
                )
                // This spacing follows every card, including the last one.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
