/*
 * Renders the housing type selection screen. PeldeMex lays out a scrolling body with a title, the
 * choice list, the required-field button and an explanation label, plus a footer that shows an
 * error toast while viewState.error is set. renderChoiceList turns each HousingType into a
 * clickable item whose title, icon and optional extra text are picked per type, and forwards the
 * tapped type to onSelectedChoice. RequiredFieldButton shows a highlighted area label above a
 * secondary button. No state is kept here: data comes in through viewState and events go out
 * through callbacks.
 */
package app.housing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.highlightBox
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonSecondary
import app.theme.AppColors
import app.theme.Typography
import app.ui.alert.LeoItemRectangle
import housing.type.HousingType
import housing.type.HousingTypeViewState
import fr.melrovik.app.R

/**
 * Draws the highlighted housing-area label, then a secondary button whose tap is forwarded to
 * onClick; the caller's modifier reaches only the highlight box, while the button always starts
 * from a fresh Modifier.
 */
@Composable
fun RequiredFieldButton(modifier: Modifier = Modifier,onClick: () -> Unit={}) {
    // Padding and the 250 dp height cap are chained after the caller's modifier, so the caller's
    // settings apply first.
    val fill = modifier.padding(vertical = 25.dp)
        .heightIn(max = 250.dp)

    val type: @Composable () -> Unit = {
        markdownLabel(
            Modifier.padding(horizontal = 16.dp),

            stringResource(R.string.HousingActivity_housing_area),
            Typography.headlineLarge,
            color = AppColors.palette19
        )


    }
    highlightBox(fill, AppColors.palette16, content = type)

    // Required field: label is marked with an asterisk
    val label = stringResource(R.string.HousingActivity_housing_area_label) + " *"
    // Colors come from the shared button defaults, and enabled is fixed to true, so the button is
    // always tappable.
    val colors = ButtonDefaults.indicatorColors()
        loadingButtonSecondary(
            modifier = Modifier.padding(bottom = 8.dp).heightIn(max = 250.dp),
            enabled = true,
            text = label,
            colors = colors,
            onClick = { onClick() },
        )

}

/**
 * Stacks one item per entry of choices in list order, 16 dp apart and start-aligned; an empty list
 * yields an empty column.
 */
@Composable
private fun renderChoiceList(choices: List<HousingType>, onSelectedChoice: (HousingType) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each item's click lambda captures its own choice, so a tap reports exactly the
        // HousingType that item shows.
        choices.forEach { choice ->
            val itemClick = { onSelectedChoice(choice) }

            LeoItemRectangle(
                onClick = itemClick,
                title = @Composable {
                    // This when has no else branch, so adding a HousingType entry stops
                    // compilation until a title and an icon are supplied for it.
                    val titleText = when (choice) {
                        HousingType.House -> stringResource(R.string.HousingActivity_title_house)
                        HousingType.Apartment -> stringResource(R.string.HousingActivity_title_apartment)
                        // Only the student title takes a format argument, passed as the second
                        // parameter of stringResource.
                        HousingType.Student -> stringResource(R.string.HousingActivity_title_student_housing, 28)
                    }
                    Text(titleText)
                },
                icon = @Composable {
                    val iconRes = when (choice) {
                        HousingType.House -> R.drawable.ic_house_24
                        HousingType.Apartment -> R.drawable.ic_apartment_24
                        HousingType.Student -> R.drawable.ic_student_24
                    }
                    // A null contentDescription makes accessibility services treat the icon as
                    // decorative.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(56.dp)
                    )
                },

            ) {
                // Only the student item gets extra body text; every other type passes an empty
                // content block.
                if (choice == HousingType.Student) {
                    Text(text = stringResource(R.string.HousingActivity_student_info))
                }
            }
        }
    }
}

/**
 * Stateless screen entry point; every callback defaults to doing nothing, so a preview can call it
 * with just a view state.
 */
@Composable
fun PeldeMex(
    viewState: HousingTypeViewState,
    onSelectedChoice: (HousingType) -> Unit = { /* no-op */ },
    onRequiredFieldClick: () -> Unit = {},
    onToastDismissed: () -> Unit = {},
) {
    // The footer holds the error toast, shown while viewState.error is true; onToastDismissed is
    // passed to the effect as its onDisplayed callback.
    scrollWithFooterContent(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        footer = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onToastDismissed,
                content = { ToastPreview() }
            )
        },
        scrollableContent = {
            titleText(
               topPadding = 0.dp,
               text = stringResource(R.string.HousingActivity_title)
            )

            Spacer(Modifier.height(20.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Choices come straight from viewState.types, so that list sets both the order and
                // the number of items shown.
                renderChoiceList(viewState.types, onSelectedChoice)
                // No modifier is passed here, so the button uses its default Modifier.
                RequiredFieldButton(onClick = onRequiredFieldClick)
            }
            Spacer(Modifier.height(32.dp))
            Spacer(modifier = Modifier.weight(1f))

            markdownLabel(
                text = stringResource(R.string.HousingActivity_why_we_are_asking),
                style = Typography.bodyLarge,
                color = AppColors.palette18
            )
        }
    )
}
