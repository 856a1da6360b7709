/*
 * Renders the services screen as a scrolling column with a profile button in the footer. The body
 * shows either an empty-list message or one tappable card per service. The heading depends on
 * whether the list has entries, and each card's background follows the service's priority.
 */
package app.service.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.map.ProfileButton
import app.service.state.Priority
import app.service.state.Service
import app.service.state.ServiceViewState
import app.theme.AppColors
import app.theme.Typography
import app.ui.alert.Surface
import clickable.zones.testTag
import fr.melrovik.app.R

@Composable
fun ServicesContent(
    viewState: ServiceViewState,
    onProfileClick: () -> Unit = {},
    onServiceClick: (Service) -> Unit = {}
) {
    ScrollWithFooter(
        footer = {
            ProfileButton(
                R.string.edit_profile,
                viewState.user,
                onProfileClick
            )
        },
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        Spacer(Modifier.height(16.dp))
        // A non-empty list picks the committed title and an empty one the applicant title. The
        // same emptiness check below chooses between the message and the cards, so heading and
        // body always agree.
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(if (viewState.services.isNotEmpty()) R.string.service_list_for_committed_title else R.string.service_list_for_applicant_title)
        )

        Spacer(Modifier.height(20.dp))

        if (viewState.services.isEmpty()) {
            Text(stringResource(R.string.service_empty_list_title))
        } else {
            // Each card is at least 76dp tall and is tagged with the service's test id, so tests
            // can find a single service.
            viewState.services.forEach { item ->
                Surface(
                    modifier = Modifier.heightIn(76.dp)
                        .testTag(item.testId),
                        containerColor = when (item.level) {
                            Priority.High -> AppColors.palette26
                            Priority.Medium -> AppColors.palette05
                            else -> AppColors.palette14
                        },
                        onClick = { onServiceClick(item) },
                        enabled = true
                ) {
                    Text(stringResource(item.title), style = Typography.headlineLarge)
                }
                // This spacer follows every card, including the last, so the list ends with 16dp
                // of trailing space.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
