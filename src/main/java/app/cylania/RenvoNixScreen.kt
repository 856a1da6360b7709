/*
 * Renders a scrollable page of seniority choices from a CQRenvoNixViewState, one clickable
 * rectangle per ValueFilter, with a help button in the footer and an error toast driven by
 * hasTechnicalError. Each rectangle shows the same filter three ways: format() builds the title
 * from plural resources, SeniorityItemContent draws an icon with a short numeric badge, and
 * SeniorityItemLabel writes a line with numbers derived from the bounds times 12. Clicks, help and
 * toast display are only reported through the callbacks, and no state is held here.
 */
package app.cylania

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.HelpButton
import app.filter.ValueFilter
import app.locale.compat.R
import app.theme.AppTheme
import app.theme.Typography
import app.ui.alert.LeoItemRectangle
import kotlin.math.ceil

@Composable
fun SeniorityContent(
    viewState: CQRenvoNixViewState,
    onClickValue: (ValueFilter) -> Unit,
    onTechnicalErrorDisplayed: () -> Unit,
    onClickHelp: () -> Unit
) {

    // The same gap is applied between every choice row by the Column below.
    val spaceBetweenItemRowDp = 12.dp

    // The toast slot shows ErrorToastMessage only while viewState.hasTechnicalError is true, and
    // reports that it was shown through onTechnicalErrorDisplayed.
    LeoScrollableContentPage(
        footer = {
            HelpButton(
                onClick = onClickHelp,
                modifier = Modifier.padding(start = 20.dp),
            )
        },
        toast = {
            ShowToastEffect(
                visible = viewState.hasTechnicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = { ErrorToastMessage() },
            )
        },
    ) {

        titleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(R.string.single_choice_question_placeholder)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(
                spaceBetweenItemRowDp
            )
        ) {

            // Rows follow the order of viewState.choices, so an empty list leaves only the title,
            // and each click passes that row's own filter to onClickValue.
            viewState.choices.forEach { item ->

                LeoItemRectangle(
                    modifier = Modifier.heightIn(min = 88.dp),
                    onClick = { onClickValue(item) },
                    title = { Text(text = item.format()) },
                    icon = {
                        SeniorityItemContent(
                            value = item
                        )
                    },
                    content = {
                        SeniorityItemLabel(
                            value = item
                        )
                    },
                )
            }
        }
    }
}

@Composable
private fun SeniorityItemContent(value: ValueFilter) {
    Box(
        modifier = Modifier.size(56.dp)
    ) {
        // A null contentDescription keeps the image out of accessibility announcements.
        Image(
            painter = painterResource(R.drawable.ic_seniority),
            contentDescription = null
        )

        // The badge is at least 20dp square, pinned to the icon's top-right corner, inset 6dp from
        // the right, clipped to 4dp corners and filled with the theme's primary color.
        Box(
            modifier = Modifier
                .padding(end = 6.dp)
                .heightIn(min = 20.dp)
                .widthIn(min = 20.dp)
                .align(Alignment.TopEnd)
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.colors.primary),
            contentAlignment = Alignment.Center
        ) {

            // Each bound goes through toInt(): Equal 3 gives "3", GreaterThan 5 gives "5+",
            // Between 1 and 3 gives "1-3", LessThan 2 gives "-2", and any missing bound gives an
            // empty badge.
            Text(
                text = when (value) {
                    is ValueFilter.Equal -> value.value?.toInt()?.toString() ?: ""
                    is ValueFilter.GreaterThan -> value.value?.let { "${it.toInt()}+" } ?: ""
                    is ValueFilter.Between -> value.min?.let { min ->
                        value.max?.let { max ->
                            "${min.toInt()}-${max.toInt()}"
                        }
                    } ?: ""
                    is ValueFilter.LessThan -> value.value?.let { "-${it.toInt()}" } ?: ""
                },
                style = Typography.titleMedium.copy(
                    fontSize = 11.sp,
                    lineHeight = 8.sp,
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None
                    )
                ),
                modifier = Modifier.padding(start = 2.dp, top = 0.dp, end = 2.dp, bottom = 2.dp)
            )
        }
    }
}

// Shows the seniority converted from years to months
@Composable
private fun SeniorityItemLabel(value: ValueFilter) {

    // This adds 4dp above the label inside the rectangle's content slot.
    Spacer(Modifier.height(4.dp))

    // A null from any branch, including a filter with a missing bound, falls back to an empty
    // string, while Equal shows its value as a plain integer without the factor of 12.
    Text(
        text = when (value) {
            is ValueFilter.Equal -> value.value?.toInt()?.toString()

            is ValueFilter.LessThan -> value.value?.let {
                // LessThan 1.0 gives ceil(12*1.0-1) = 11, used as plural quantity and as the upper
                // argument after a fixed 0. Between applies the same upper rule with min times 12
                // as the lower argument, so 1.0 to 3.0 gives 12 and 35.
                pluralStringResource(
                    R.plurals.seniority_month,
                    ceil((12 * it) - 1).toInt(),
                    0,
                    ceil((12 * it) - 1).toInt()
                )
            }
            is ValueFilter.GreaterThan -> value.value?.let {
                // GreaterThan 2.0 gives 24 from toInt() on 12*2.0, used as both quantity and
                // argument.
                pluralStringResource(
                    R.plurals.seniority_since_month,
                    (12 * it).toInt(),
                    (12 * it).toInt()
                )
            }
            is ValueFilter.Between -> value.min?.let { minValue ->
                value.max?.let { maxValue ->
                    pluralStringResource(
                        R.plurals.seniority_month,
                        ceil((12 * maxValue) - 1).toInt(),
                        (12 * minValue).toInt(),
                        ceil((12 * maxValue) - 1).toInt()
                    )
                }
            }
        } ?: "",
        style = Typography.bodySmall,
    )
}

/**
 * Between passes max as plural quantity and min and max as arguments. The single-bound cases pass
 * their value for both, and no factor of 12 is applied. A missing bound gives an empty string.
 */
@Composable
fun ValueFilter.format(): String = when (this) {
    is ValueFilter.Between ->
        min?.let { minValue ->
            max?.let { maxValue ->
                pluralStringResource(R.plurals.seniority_between, maxValue.toInt(), minValue.toInt(), maxValue.toInt())
            }
        } ?: ""
    is ValueFilter.LessThan ->
        value?.let {
            pluralStringResource(R.plurals.seniority_less_than, it.toInt(), it.toInt())
        } ?: ""
    is ValueFilter.Equal -> value?.toInt()?.toString() ?: ""
    is ValueFilter.GreaterThan ->
        value?.let {
            pluralStringResource(R.plurals.seniority_more_than, it.toInt(), it.toInt())
        } ?: ""
}
