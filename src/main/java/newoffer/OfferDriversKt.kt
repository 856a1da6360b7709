/*
 * Renders the additional-drivers section of a new offer: a titled container with an on/off switch
 * and, while enabled, driver rows, a summary, a status note and an add button. DriversSection
 * holds no state of its own; it reads everything from the view data and sends each tap back
 * through the caller's callbacks. Its rows come from two lists joined together: telroTra entries
 * are shown unchecked and accompaniedDrivers entries are shown checked. Each private helper
 * decides from view data flags whether it draws anything at all.
 */
package newoffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.IconTextButton as AppIconTextButton
import app.dialog5.LoadingButtonSecondary
import app.ui.cardselect.ContentWidgets.card as ContentCard
import app.ui.cardselect.ContentWidgets.simpleTextButton as SimpleTextButton
import app.offer7.ActionTitle
import app.offer7.PageSurface as NewOfferBodyComponentContainer
import app.checkbox.Switch as AppSwitch
import app.theme.AppColors
import app.theme.Typography as AppTypography
import fr.melrovik.app.R
import newoffer.NewOfferBodyAdditionalDriversViewData as AdditionalDriversViewData

/**
 * Draws one tappable driver card. The checkbox image only shows the checked value; it has no
 * toggle of its own. Tapping the card calls onClick, and the trash icon calls onDeleteClick.
 */
@Composable
private fun DriverRow(
    modifier: Modifier = Modifier,
    driver: OfferDriver,
    checked: Boolean,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    ContentCard(
        modifier = modifier,
        containerColor = AppColors.palette14,
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is picked from the same checked value as the drawn image, so
            // what a screen reader announces matches what is shown.
            val accessibilityRes = if (checked) {
                R.string.accessibility_checkbox_checked
            } else {
                R.string.accessibility_checkbox_unchecked
            }
            Image(
                painter = painterResource(
                    if (checked) R.drawable.ic_checkbox_marked else R.drawable.ic_checkbox_outline
                ),
                contentDescription = stringResource(accessibilityRes),
                modifier = Modifier.size(24.dp)
            )

            // weight(1f) gives the name all the width left over in the row, which pushes the
            // delete button to the row's end.
            Text(
                text = driver.name,
                modifier = Modifier.weight(1f),
                style = AppTypography.titleSmall
            )

            IconButton(
                onClick = onDeleteClick,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_delete),
                        contentDescription = null
                    )
                }
            )
        }
    }
}

/**
 * Builds the whole section. Callers get the tapped driver object back from onDriverClick and
 * onDeleteDriverClick, and the new switch value from onCheckedChange.
 */
@Composable
fun DriversSection(
    modifier: Modifier = Modifier,
    viewData: AdditionalDriversViewData,
    onCheckedChange: (Boolean) -> Unit,
    onDriverClick: (OfferDriver) -> Unit,
    onDeleteDriverClick: (OfferDriver) -> Unit,
    onAddClick: () -> Unit
) {
    NewOfferBodyComponentContainer(modifier = modifier) {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            // The 48dp end padding keeps the title short of the top-end corner, where the switch
            // is aligned further down.
            ActionTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 48.dp),
                title = stringResource(R.string.offer_drivers_section_title),
                enabled = false
            )

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            Text(
                text = stringResource(R.string.offer_drivers_section_description),
                color = AppColors.palette18,
                style = AppTypography.titleMedium
            )

            // When the view data is disabled, only the title, description and switch are drawn.
            // The rows, summary, banner and add button are hidden even if the driver lists are not
            // empty.
            if(viewData.enabled) {
                // Pairs each driver with its checked flag, keeping telroTra first. For example, 2
                // telroTra drivers and 1 accompanied driver give 3 rows: the first two unchecked
                // and the last one checked.
                val drivers =
                    viewData.telroTra.map { it to false } +
                        viewData.accompaniedDrivers.map { it to true }

                // The 24dp gap above the list is added only when there are rows, so empty lists
                // leave no extra space.
                if (drivers.isNotEmpty()) {
                    Spacer(
                        modifier = Modifier.height(24.dp)
                    )
                }

                // remember is keyed on both the callback and the driver. The row's click lambdas
                // are reused across recompositions and rebuilt only when one of those keys
                // changes.
                drivers.forEachIndexed { index, (driver, checked) ->
                    DriverRow(
                        driver = driver,
                        checked = checked,
                        onClick = remember(onDriverClick, driver) {
                            { onDriverClick(driver) }
                        },
                        onDeleteClick = remember(onDeleteDriverClick, driver) {
                            { onDeleteDriverClick(driver) }
                        }
                    )

                    // Spacers go only between rows. With 3 rows, indices 0 and 1 get a gap and
                    // index 2 does not, so there are 2 gaps in total.
                    if (index < drivers.size - 1) {
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )
                    }
                }

                DriversSummary(
                    modifier = Modifier.padding(top = 24.dp),
                    viewData = viewData
                )

                StatusBanner(
                    modifier = Modifier.padding(top = 24.dp),
                    viewData = viewData
                )

                ActionButton(
                    modifier = Modifier.padding(top = 24.dp),
                    viewData = viewData,
                    onClick = onAddClick
                )
            }
        }

        // The switch is always drawn, whatever the enabled state. It sits at the container's top
        // end and shows viewData.enabled.
        AppSwitch(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 12.dp,
                    end = 24.dp
                ),
            checked = viewData.enabled,
            onCheckedChange = onCheckedChange
        )
    }
}
/**
 * Draws nothing when neither canAddTalsaBex nor canAddObvaNix is set. When both are set, the
 * secondary-driver label wins; with only canAddObvaNix set, the accompanied label is used.
 */
@Composable
private fun ActionButton(
    modifier: Modifier,
    viewData: AdditionalDriversViewData,
    onClick: () -> Unit
) {
    if (viewData.canAddTalsaBex || viewData.canAddObvaNix) {
        val text: String = if (viewData.canAddTalsaBex) {
            stringResource(R.string.offer_drivers_add_secondary_driver)
        } else {
            stringResource(R.string.offer_drivers_add_accompanied_driver)
        }

        when {
            // With no drivers yet, LoadingButtonSecondary is used, and otherwise
            // AppIconTextButton. Either button is disabled while isLoading is true.
            !viewData.hasDrivers -> LoadingButtonSecondary(
                modifier = modifier,
                text = text,
                enabled = !viewData.isLoading,
                onClick = onClick
            )
            else -> AppIconTextButton(
                modifier = modifier,
                text = text,
                enabled = !viewData.isLoading,
                onClick = onClick
            )
        }
    }
}

/**
 * Shows one line of text counting the driver types that qualify, using the counts of the two
 * lists.
 */
@Composable
private fun DriversSummary(
    modifier: Modifier,
    viewData: AdditionalDriversViewData
) {
    val secondaryCount = viewData.telroTra.size
    val accompaniedCount = viewData.accompaniedDrivers.size

    // A type is summarised only when it has drivers and no more can be added. For example, 2
    // secondary drivers with canAddTalsaBex false and no accompanied drivers give the
    // secondary text with 2.
    val hasSecondary = secondaryCount > 0 && !viewData.canAddTalsaBex
    val hasAccompanied = accompaniedCount > 0 && !viewData.canAddObvaNix

    // The string chosen depends on which types qualify. If neither qualifies, the else branch
    // returns early, so no summary is drawn.
    val text = when {
        hasSecondary && hasAccompanied ->
            stringResource(
                R.string.offer_drivers_summary_secondary_and_accompanied,
                secondaryCount,
                accompaniedCount
            )
        hasSecondary ->
            stringResource(
                R.string.offer_drivers_summary_secondary, secondaryCount
            )
        hasAccompanied ->
            stringResource(
                R.string.offer_drivers_summary_accompanied, accompaniedCount
            )
        else -> return
    }
    SimpleTextButton(
        modifier = modifier,
        text = {
            Text(text = text)
        }
    )
}
/**
 * Shows the not-allowed note whenever its flag is set. This does not depend on the driver counts
 * or on the add flags.
 */
@Composable
private fun StatusBanner(
    modifier: Modifier,
    viewData: AdditionalDriversViewData
) {
    if (viewData.showAccompaniedDriversNotAllowed) {
        SimpleTextButton(
            modifier = modifier,
            text = {
                Text(text = stringResource(R.string.offer_drivers_accompanied_not_allowed))
            }
        )
    }
}
