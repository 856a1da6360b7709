/*
 * Builds a help screen with a top-bar button, a title, a markdown explanation, four numbered steps
 * and a clickable card at the bottom. The caller sees only two callbacks. The top-bar button fires
 * onNextClick. The card and the button inside it both fire onBackClick, so a tap on either bottom
 * target leads to the same action. All visible text is read from string resources during
 * composition.
 */
package app.assistance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.LeoNumberedListItem as NumberedListItem
import app.checkbox.StepList
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonSecondary
import app.theme.Dimens
import app.theme.Typography
import app.ui.alert.Surface as actionCard
import fr.melrovik.app.R

/**
 * Help page with a numbered list of steps and an assistance card below it.
 */
@Composable
fun AssistanceScreen(
    onNextClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // The topBar slot gets only the button, and the trailing lambda supplies every other part of
    // the page body.
    LeoScrollableContentPage(
        topBar = {
            loadingButtonPrimary(
                modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                text = stringResource(id = R.string.button_back),
                onClick = onNextClick,
            )
        },
    ) {
        // Data class representing a step entry
        data class Section(
            val title: Int,
            val selected: Boolean = false,
            val content: Int? = null,
        )

        // Title of the page
        titleText(
            topPadding = 0.dp,
            text = stringResource(id = R.string.title_help),
        )
        // The spacers set fixed gaps between blocks: 20 dp under the title, 24 dp before the steps
        // and 16 dp before the card.
        Spacer(Modifier.height(20.dp))

        // Body description
        markdownLabel(
            text = stringResource(id = R.string.help_explain_a),
            style = Typography.bodyLarge,
        )
        Spacer(Modifier.height(24.dp))

        // Each Section stores resource ids rather than text, and the strings are resolved only
        // inside the map below. Only the first step is marked selected. Only steps 1 and 2 carry a
        // description id, so steps 3 and 4 end up with a null content slot.
        val sections = listOf(
            Section(R.string.heading_step_1, true, R.string.explain_step_1),
            Section(R.string.heading_step_2, content = R.string.explain_step_2),
            Section(R.string.heading_step_3),
            Section(R.string.heading_step_4),
        )

        // Numbered steps list (each entry may include an optional description)
        StepList(
            items = sections.map { section ->
                NumberedListItem(
                    title = stringResource(id = section.title),
                    selected = section.selected,
                    content = section.content?.let { content ->
                        @Composable {
                            // This lambda is created only when the content id is non-null. It
                            // resolves the string when StepList invokes it, not when the list is
                            // mapped.
                            Text(
                                text = stringResource(id = content),
                                modifier = Modifier.padding(top = 6.dp),
                                lineHeight = 36.sp,
                                style = Typography.bodySmall,
                            )
                        }
                    },
                )
            },
        )
        Spacer(Modifier.height(16.dp))

        // The whole card is clickable and calls onBackClick. The button inside calls the same
        // callback, so both targets lead to one action.
        actionCard(onClick = onBackClick) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                markdownLabel(text = stringResource(id = R.string.help_assistance_title))
                // The testTag lets UI tests find this button by the string assistance.
                loadingButtonSecondary(
                    text = stringResource(id = R.string.button_done),
                    colors = ButtonDefaults.secondaryColors(),
                    testTag = "assistance",
                    onClick = onBackClick,
                )
            }
        }
    }
}
