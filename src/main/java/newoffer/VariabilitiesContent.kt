/*
 * Builds the Compose screen section that lists an offer's variabilities under a centred header,
 * optionally preceded by a low-mileage driver block. VariabilitiesContent walks the items in order
 * and wraps each one in a container. Items with a sub variability get a main row plus an optional
 * nested row. VariabilityItem then picks a switch row or a value-selection row from each item's
 * VariabilityState. All user actions are passed back up through the callbacks, each tagged with
 * the variability, and with the sub variability where there is one, so the caller owns all state.
 */
package newoffer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.offer7.PageSurface as NewOfferBodyComponentContainer
import app.offer7.SwitchRow
import app.offer7.VariabilityValueSelection
import app.offer7.NewOfferBodyComponentVariabilityValueSelectionData as VariabilityValueSelectionData
import app.offer7.NewOfferBodyComponentVariabilityValueSelectionWithSubVariability as renderVariability
import app.theme.Typography
import fr.melrovik.app.R

/**
 * Renders the header, then the optional low-mileage section, then one row group per variability.
 * The section's own callbacks stay stateless: each is closed over its item and handed to
 * VariabilityItem as a plain no-argument or Boolean lambda.
 */
@Composable
internal fun VariabilitiesContent(
    modifier: Modifier = Modifier,
    lowMileageDriverData: NewOfferBodyLowMileageDriverViewData?,
    variabilitiesData: NewOfferBodyVariabilitiesViewData,
    onValueClick: (variability: NewOfferBodyVariability) -> Unit,
    onSubValueClick: (variability: NewOfferBodyVariability, subVariability: NewOfferBodyVariability) -> Unit,
    onCheckedChange: (variability: NewOfferBodyVariability, checked: Boolean) -> Unit,
    onSubCheckedChange: (variability: NewOfferBodyVariability, subVariability: NewOfferBodyVariability, checked: Boolean) -> Unit,
    onDisplayHelper: (variability: NewOfferBodyVariability) -> Unit,
    onSubDisplayHelper: (variability: NewOfferBodyVariability, subVariability: NewOfferBodyVariability) -> Unit,
    onLowMileageDriverValueChanged: (AnnualMileageBand) -> Unit,
    onLowMileageDriverHelpClick: () -> Unit,
) {
    // When there is no low-mileage data and the item list is empty, nothing is emitted at all, not
    // even the header.
    if (lowMileageDriverData != null || variabilitiesData.items.isNotEmpty()) {
        Column(modifier = modifier) {
            titleText(
                Modifier
                    .fillMaxWidth(),
                topPadding = 0.dp,
                bottomPadding = 32.dp,
                style = Typography.displayMedium,
                textAlign = TextAlign.Center,
                text = stringResource(R.string.newOffer_body_header_variabilities),
            )
            // Data of first section
            lowMileageDriverData?.let {
                // Only present when lowMileageDriverData is non-null. The bottom padding of 24 dp
                // matches the gap later placed between variability rows.
                renderHelpSection(
                    modifier = Modifier.padding(bottom = 24.dp),
                    viewData = it,
                    onValueChanged = onLowMileageDriverValueChanged,
                    onHelpClick = onLowMileageDriverHelpClick
                )
            }
            // Data of second section
            variabilitiesData.items.forEachIndexed { index, variability ->
                when (val componentType = variability.componentType) {
                    is VariabilityState.VariabilityWithSubVariability -> {
                        // The main row is drawn from componentType.main rather than the wrapper
                        // state. This matters because VariabilityItem draws nothing for a
                        // VariabilityWithSubVariability state.
                        NewOfferBodyComponentContainer {
                            // Read once into a local so that the showSubVariability flag and the
                            // nested view's null check see the same value. When it is null, the
                            // nested slot lambda emits nothing.
                            val subVariability = variability.subVariability
                            // The nested row uses its own trackerValue, so each row carries its
                            // own tracker tag.
                            renderVariability(
                                showSubVariability = subVariability != null,
                                mainVariabilityView = {
                                    VariabilityItem(
                                        title = variability.title,
                                        subTitle = variability.content,
                                        advice = variability.advice,
                                        help = variability.help,
                                        testId = variability.trackerValue,
                                        componentType = componentType.main,
                                        onValueClick = remember(onValueClick, variability) {
                                            { onValueClick(variability) }
                                        },
                                        onCheckedChange = remember(onCheckedChange, variability) {
                                            { checked: Boolean -> onCheckedChange(variability, checked) }
                                        },
                                        onDisplayHelper = remember(onDisplayHelper, variability) {
                                            { onDisplayHelper(variability) }
                                        },
                                    )
                                },
                                subVariabilityView = {
                                    subVariability?.let { subVar ->
                                        VariabilityItem(
                                            title = subVar.title,
                                            subTitle = subVar.content,
                                            advice = subVar.advice,
                                            help = subVar.help,
                                            testId = subVar.trackerValue,
                                            componentType = subVar.componentType,
                                            onValueClick = remember(onSubValueClick, variability, subVar) {
                                                { onSubValueClick(variability, subVar) }
                                            },
                                            onCheckedChange = remember(onSubCheckedChange, variability, subVar) {
                                                { checked: Boolean -> onSubCheckedChange(variability, subVar, checked) }
                                            },
                                            onDisplayHelper = remember(onSubDisplayHelper, variability, subVar) {
                                                { onSubDisplayHelper(variability, subVar) }
                                            },
                                        )
                                    }
                                }
                            )
                        }
                    }

                    else -> {
                        // Toggle and ValueSelection states are drawn directly with the item's own
                        // state and callbacks.
                        NewOfferBodyComponentContainer {
                            VariabilityItem(
                                title = variability.title,
                                subTitle = variability.content,
                                advice = variability.advice,
                                help = variability.help,
                                testId = variability.trackerValue,
                                componentType = componentType,
                                onValueClick = remember(onValueClick, variability) {
                                    { onValueClick(variability) }
                                },
                                onCheckedChange = remember(onCheckedChange, variability) {
                                    { checked: Boolean -> onCheckedChange(variability, checked) }
                                },
                                onDisplayHelper = remember(onDisplayHelper, variability) {
                                    { onDisplayHelper(variability) }
                                },
                            )
                        }
                    }
                }
                // Adds a spacer only between items, never after the last. For example, with 3
                // items the size minus 1 is 2, so spacers follow indices 0 and 1 but not 2.
                if (index < variabilitiesData.items.size - 1) {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Maps one VariabilityState to its leaf component. The callbacks are remembered per lambda
 * instance so the child receives a stable reference until the parent passes a new one. Both drawn
 * rows get the test tag "clickable_" followed by testId. Advice is only shown by the
 * value-selection row; the toggle row ignores it. The modifier goes to the drawn component, and
 * every call in this section leaves it at its default.
 */
@Composable
private fun VariabilityItem(
    title: String,
    subTitle: String,
    advice: String? = null,
    help: VariabilityHelp?,
    testId: String,
    componentType: VariabilityState,
    onValueClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onDisplayHelper: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A VariabilityWithSubVariability state emits nothing here. This includes a sub variability
    // whose own state is of that type, so nesting stops at one level.
    when (componentType) {
        is VariabilityState.VariabilityWithSubVariability -> {
            // Nested sub variabilities are not rendered
        }

        is VariabilityState.Toggle -> {
            // The switch's checked state comes straight from the Toggle's selectedValue, and
            // flipping it only calls onCheckedChange; the caller must feed the new value back for
            // the switch to move. onClick opens the helper.
            SwitchRow(
                modifier = modifier,
                title = title,
                subtitle = subTitle,
                checked = componentType.selectedValue,
                enabled = help != null,
                onCheckedChange = remember(onCheckedChange) {
                    { checked: Boolean -> onCheckedChange(checked) }
                },
                onClick = remember(onDisplayHelper) {
                    { onDisplayHelper() }
                },
                testId = "clickable_$testId",
            )
        }

        is VariabilityState.ValueSelection -> VariabilityValueSelection(
            modifier = modifier,
            data = VariabilityValueSelectionData(
                title = title,
                subtitle = subTitle,
                textFieldLabel = componentType.selectedValue.label,
                helperEnable = help != null,
                advice = advice,
                onValueClick = remember(onValueClick) {
                    { onValueClick() }
                },
                onDisplayHelper = remember(onDisplayHelper) {
                    { onDisplayHelper() }
                },
            ),
            testId = "clickable_$testId",
        )
    }
}
