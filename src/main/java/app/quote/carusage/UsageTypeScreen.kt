/*
 * Renders a screen that offers one tappable card per usage category and reports the chosen
 * category to the caller. Each category is mapped to an icon, a test tag and a title string, and
 * the card hands that category to the click callback. The screen content lists every category
 * under a title, with a top bar button and a toast driven by the view state. Two previews show the
 * cards alone and the full screen with a default state.
 */
package app.quote.carusage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.titleText
import app.dialog5.TextButton
import app.ui.alert.Card
import clickable.zones.testTag
import usage3.TrackingCategory
import usage3.CQUsageViewState as UsageViewState
import fr.melrovik.app.R

@Composable
private fun UsageTypeItemContent(usageType: TrackingCategory, onClick: (TrackingCategory) -> Unit) {

    // Each `when` here is an expression over the enum, so it must cover every entry; a new
    // category breaks the build until an icon, tag and title are added.
    val icon: Int = when (usageType) {
        TrackingCategory.Private -> R.drawable.ic_home_flotant
        TrackingCategory.PrivateAndWork -> R.drawable.ic_roll
        TrackingCategory.Business -> R.drawable.ic_car_carge
        TrackingCategory.PrivateBusinessWork ->  R.drawable.ic_suitcase
    }

    // The tag suffix is not always the entry name: PrivateBusinessWork yields the tag
    // "choice_business_daily".
    val typeName: String = when (usageType) {
        TrackingCategory.Private -> "private"
        TrackingCategory.PrivateAndWork -> "private_and_work"
        TrackingCategory.Business -> "business"
        TrackingCategory.PrivateBusinessWork -> "business_daily"
    }

    val title: Int = when (usageType) {
        TrackingCategory.Private -> R.string.usage_private
        TrackingCategory.PrivateAndWork -> R.string.usage_private_and_work
        TrackingCategory.Business -> R.string.usage_business
        TrackingCategory.PrivateBusinessWork -> R.string.usage_business_daily
    }

    // The click lambda captures this card's category, so one shared callback can tell which card
    // was tapped.
    Card(
        modifier = Modifier
            .testTag("choice_$typeName"),
        onClick = { onClick.invoke(usageType) },
        title = { Text(text = stringResource(title)) },
        subtitle = { Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp)) }
    )
}

@Composable
fun UsageTypeItem(
    usageType: TrackingCategory,
    onClick: (TrackingCategory) -> Unit
) {
    // Public entry point that only delegates to the private content function.
    UsageTypeItemContent(usageType, onClick)
}

@Composable
fun UsageTypeScreenContent(
    viewState: UsageViewState,
    onUsageClick: (TrackingCategory) -> Unit = {},
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
) {
    LeoScrollableContentPage(
        topBar = {
            TextButton(
                modifier = Modifier.padding(start = 20.dp),
                onClick = onFirstAction
            )
        },
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onSecondAction,
                content = { ToastPreview() }
            )
        },
        content = {
            titleText(
                topPadding = 0.dp,
                bottomPadding = 30.dp,
                text = stringResource(R.string.usage)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Cards appear in enum declaration order, and all of them share the same
                // onUsageClick.
                TrackingCategory.entries.forEach { category ->
                    UsageTypeItem(
                        usageType = category,
                        onClick = onUsageClick
                    )
                }
            }
        }
    )
}

@Preview
@Composable
private fun UsageItem_Preview() {
    LazyColumn {
        // Shows every category card with a no-op click, outside the page scaffold.
        items(items = TrackingCategory.entries.toTypedArray()) { usageType ->
            UsageTypeItem(usageType) {}
        }
    }
}

@Preview
@Composable
fun UsageTypeScreenContent_Preview() {
    // Uses a default-constructed view state and the default no-op callbacks.
    UsageTypeScreenContent(
        viewState = UsageViewState()
    )
}
