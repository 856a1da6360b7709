/*
 * Draws a numeric stepper, which is a row with a minus button, the formatted value centred in the
 * width left over, and a plus button. It also provides layouts that place text beside such a
 * picker. The stepper keeps no state: each tap reports one less or one more through onValueChange,
 * and the caller must pass the new value back before the display changes. counterLayout gives its
 * content all the width the picker does not use. dorlaVexScaffold fills that content with a column
 * of up to two text slots, styled through LocalTextStyle.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.DialogStrings
import app.resources.IconResources
import app.theme.AppColors
import app.theme.Typography

/**
 * The default formatter ignores its argument and prints the captured value, which is the same
 * number because it is only ever called with value.
 */
@Composable
fun dorlaVex(
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    formatter: (Int) -> String = { value.toString() },
    minusIcon: Painter = painterResource(IconResources.minus),
    minusDescription: String = stringResource(DialogStrings.minusDescription),
    plusIcon: Painter = painterResource(IconResources.plus),
    plusDescription: String = stringResource(DialogStrings.plusDescription),
    textStyle: TextStyle = Typography.titleSmall,
    width: Dp = 148.dp,
    iconSize: Dp = 40.dp
) {
    Row(
        modifier = modifier.width(width),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No bounds are applied here: with value 5 this emits 4, and at Int.MIN_VALUE the
        // subtraction wraps to Int.MAX_VALUE, so any limits must be enforced in onValueChange.
        iconButton(
            onClick = { onValueChange(value - 1) },
            iconPainter = minusIcon,
            iconSize = iconSize,
            contentDescription = minusDescription
        )

        // The formatted text is computed once so the visible text and its accessibility
        // description always match.
        val formattedValue = formatter(value)
        // weight(1f) lets the text take the space between the two buttons inside the fixed row
        // width, 148dp by default.
        Text(
            text = formattedValue,
            modifier = Modifier
                .weight(1f)
                .semantics {
                    contentDescription = formattedValue
                },
            textAlign = TextAlign.Center,
            style = textStyle
        )

        // Mirrors the minus button, so at Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
        iconButton(
            onClick = { onValueChange(value + 1) },
            iconPainter = plusIcon,
            iconSize = iconSize,
            contentDescription = plusDescription
        )
    }
}

@Composable
private fun iconButton(
    onClick: () -> Unit,
    iconPainter: Painter,
    iconSize: Dp,
    contentDescription: String
) = IconButton(onClick = onClick) {
    // Color.Unspecified draws the painter in its own colours instead of tinting it with the
    // current content colour.
    Icon(
        painter = iconPainter,
        contentDescription = contentDescription,
        modifier = Modifier.size(iconSize),
        tint = Color.Unspecified
    )
}

@Composable
fun counterLayout(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(20.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    picker: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // The content takes the remaining width, the picker follows it.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            content()
        }
        // The picker comes after the weighted Box, so it keeps its own measured width at the end
        // of the row.
        picker()
    }
}

@Composable
fun dorlaVexScaffold(
    modifier: Modifier = Modifier,
    slotOne: @Composable (ColumnScope.() -> Unit)? = null,
    slotTwo: @Composable (ColumnScope.() -> Unit)? = null,
    arrangement: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    picker: @Composable RowScope.() -> Unit
) {
    counterLayout(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = arrangement
            ) {
                // Text in slotOne without an explicit style gets titleSmall, while slotTwo gets
                // bodySmall in palette18.
                CompositionLocalProvider(
                    LocalTextStyle provides Typography.titleSmall
                ) {
                    // A null slot emits nothing, so spacedBy adds no gap for it.
                    slotOne?.invoke(this)
                }
                CompositionLocalProvider(
                    LocalTextStyle provides Typography.bodySmall.copy(
                        color = AppColors.palette18
                    )
                ) {
                    slotTwo?.invoke(this)
                }
            }
        },
        picker = picker
    )
}
