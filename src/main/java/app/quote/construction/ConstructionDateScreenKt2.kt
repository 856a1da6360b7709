/*
 * Renders the construction-date filter step: a help button header, a title, and one tappable card
 * per choice in the view state, each showing an icon picked by position, the choice's scale label,
 * and a text that turns its ages in years into construction years counted back from today. Tapping
 * a card hands that choice to onClickValue, and a toast effect driven by hasTechnicalError reports
 * its display through onTechnicalErrorDisplayed. The composable keeps no state of its own apart
 * from remembered click lambdas, so every user action goes up through its three callbacks.
 */
package app.quote.construction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.TextButton
import app.filter.ValueFilter
import app.filter.formatScale
import app.ui.alert.Card
import java.time.LocalDate
import fr.melrovik.app.R

@Composable
@Suppress("LambdaUsageRule")
fun ConstructionDateScreen(
    viewState: HQConstructionDateViewState,
    onClickValue: (ValueFilter) -> Unit,
    onTechnicalErrorDisplayed: () -> Unit,
    onClickHelp: () -> Unit
) {
    // Icons are matched to choices by position only, so reordering either list changes which image
    // a card shows; a fifth or later choice gets no image because getOrNull returns null.
    val icons = listOf(
        R.drawable.data_filter_icon_construction_date_recent,
        R.drawable.data_filter_icon_construction_date_mid,
        R.drawable.data_filter_icon_construction_date_old,
        R.drawable.data_filter_icon_construction_date_historic
    )

    // The footer slot holds the error toast, so it stays outside the scrolling list of cards.
    scrollWithFooterContent(
        header = {
            TextButton(
                onClickHelp,
                Modifier.padding(start = 20.dp)
            )
        },
        horizontalPadding = 0.dp,
        scrollableContent = {
            titleText(
                topPadding = 0.dp,
                bottomPadding = 20.dp,
                text = stringResource(R.string.hq_data_filter_construction_date_title)
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The index is used only for the icon lookup; each onClick lambda is remembered
                // keyed on the callback and the choice, so a recomposition reuses it unless one of
                // them changes.
                viewState.choices.forEachIndexed { index, choice ->

                    Card(
                        modifier = Modifier
                            .heightIn(min = 88.dp),

                        onClick = remember(onClickValue, choice) {
                            { onClickValue(choice) }
                        },
                        subtitle = {
                            icons.getOrNull(index)?.let {
                                Image(
                                    painter = painterResource(it),
                                    contentDescription = null
                                )
                            }
                        },
                        title = {
                            Text(
                                text = choice.formatScale()
                            )
                        }
                    ) {
                        // LocalDate.now() reads the system clock in the default time zone on each
                        // recomposition. With current year Y, LessThan(5) shows Y-5, and
                        // Between(min 5, max 10) shows Y-10 to Y-5, because the larger age is the
                        // earlier year, which is why max is passed first. Equal prints its value
                        // as a whole number without converting it to a year. A null value or a
                        // missing bound yields null text.
                        val today = LocalDate.now()
                        // Ages in years are shown as the matching construction years
                        val text = when (choice) {
                            is ValueFilter.Equal -> choice.value?.toInt()?.toString()
                            is ValueFilter.LessThan -> choice.value?.toLong()?.let { years ->
                                stringResource(
                                    R.string.hq_data_filter_construction_date_less_than,
                                    today.minusYears(years).year
                                )
                            }
                            is ValueFilter.GreaterThan -> choice.value?.toLong()?.let { years ->
                                stringResource(
                                    R.string.hq_data_filter_construction_date_greater_than,
                                    today.minusYears(years).year
                                )
                            }
                            is ValueFilter.Between -> choice.min?.toLong()?.let { min ->
                                choice.max?.toLong()?.let { max ->
                                    stringResource(
                                        R.string.hq_data_filter_construction_date_between,
                                        today.minusYears(max).year,
                                        today.minusYears(min).year
                                    )
                                }
                            }
                        }

                        // Null text, from a missing value or bound, is shown as an empty string
                        // rather than hiding the line.
                        Text(
                            text = text ?: "",
                        )
                    }
                }
            }
        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.hasTechnicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = { ErrorToastMessage() }
            )
        },
    )
}
