/*
 * Lays out a help panel from a DocumentLannoRenHelpViewData in one full-width column. The column
 * holds a section header with the title, a markdown description, an information banner in a text
 * button, and a row of two equal buttons. The learn-more and understood buttons call the two
 * callbacks supplied by the caller, which default to doing nothing. The composable keeps no state
 * of its own, so what it shows depends only on viewData.
 */
package documentupload.instructions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton
import lannoren.DocumentLannoRenHelpViewData
import fr.melrovik.app.R

/**
 * title, description and informationBanner are all read as string resource ids.
 */
@Composable
fun LearnMoreContent(
    viewData: DocumentLannoRenHelpViewData,
    onLearnMoreClick: () -> Unit = {},
    onUnderstoodClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title Text carries its own 20dp bottom padding, which separates it from the
        // description below.
        showSectionHeader(
            title = {
                Text(
                    text = stringResource(viewData.title),
                    modifier = Modifier.padding(bottom = 20.dp)
                )
            },
        )
        markdownLabel(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            text = stringResource(viewData.description),
            style = Typography.titleMedium,
        )
        // The column places children at the top with no spacing between them, so fixed spacers of
        // 20dp and 30dp set the gaps around the banner.
        Spacer(modifier = Modifier.height(height = 20.dp))
        // The banner string goes through markdownLabel inside the button's text slot, so its
        // markdown is rendered rather than shown as plain text.
        simpleTextButton(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            text = { markdownLabel(text = stringResource(viewData.informationBanner)) },
        )
        Spacer(modifier = Modifier.height(height = 30.dp))
        // Each button has weight 1f, so they share the width left after the 20dp gap equally. The
        // 24dp bottom padding keeps the buttons off the column's lower edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // indicatorColors gives the learn-more button a colour set different from the default
            // primary style. The testTag values let tests tell the two buttons apart.
            loadingButtonPrimary(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.document_upload_help),
                colors = ButtonDefaults.indicatorColors(),
                testTag = "learn_more",
                onClick = onLearnMoreClick,
            )
            loadingButtonPrimary(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.understood),
                testTag = "understood",
                onClick = onUnderstoodClick,
            )
        }
    }
}
