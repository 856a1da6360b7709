/*
 * Turns a list of contract detail options into stacked, tappable rows inside a Column.
 * ContractOptionsBlock picks a row builder for each option: a mileage option becomes a counter row
 * whose description includes its kilometre figure, and the no-option case becomes a warning row
 * with fixed texts. Both builders share optionRow, which draws a divider and then an icon, a title
 * with a subtitle, and a trailing arrow. A tap on any row hands the option that produced it back
 * to the caller.
 */
package app.contract.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.R
import app.contract.ui2.Divider as ContractDivider
import app.contract.model.ContractDetailOption
import app.theme.AppColors
import app.theme.Typography

/**
 * Used for the no-option case: a warning icon with the fixed "no active contracts" header and
 * description.
 */
@Composable
private fun singleActionButton(onClick: () -> Unit) {
    optionRow(
        leftIcon = painterResource(R.drawable.ic_warning),
        mainText = stringResource(R.string.no_active_contracts_header),
        secondaryText = stringResource(R.string.no_active_contracts_description),
        onOptionClick = onClick,
    )
}

@Composable
private fun optionRow(
    leftIcon: Painter,
    mainText: String,
    secondaryText: String,
    onOptionClick: () -> Unit,
) {
    // The divider comes before each row, so one also sits above the first row and none follows the
    // last.
    ContractDivider()
    // The 84 dp minimum height lets a row grow when its text wraps. Because clickable is applied
    // before padding, the padded edges are also tappable, and the Button role is exposed to
    // accessibility services.
    Row(
        modifier = Modifier
            .heightIn(min = 84.dp)
            .fillMaxWidth()
            .background(color = AppColors.palette13)
            .clickable(
                onClick = onOptionClick,
                role = Role.Button,
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The header doubles as the icon's content description, while the arrow below is marked
        // decorative with null.
        Image(
            painter = leftIcon,
            contentDescription = mainText,
            modifier = Modifier.height(40.dp).width(40.dp),
        )

        // Weight 1f gives the text column all remaining width, which pushes the arrow to the row's
        // end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp),
        ) {
            Text(
                text = mainText,
                color = AppColors.textPrimary,
                style = Typography.titleSmall,
            )

            Text(text = secondaryText, color = AppColors.palette18, style = Typography.bodyLarge)
        }

        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = AppColors.palette18,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * As a ColumnScope extension it can only be called inside a Column; rows appear in list order, and
 * an empty list draws nothing, not even a divider.
 */
@Composable
fun ColumnScope.ContractOptionsBlock(
    options: List<ContractDetailOption>,
    onOptionClick: (option: ContractDetailOption) -> Unit,
) {
    // Each lambda passes back the same option instance it was built from, so the caller can tell
    // which row was tapped.
    options.forEach { option ->
        when (option) {
            is ContractDetailOption.Mileage -> {
                countOptionRow(kilometers = option.kilometers) {
                    onOptionClick(option)
                }
            }

            ContractDetailOption.NoOption -> {
                singleActionButton {
                    onOptionClick(option)
                }
            }
        }
    }
}

/**
 * The kilometre count is a format argument for the description string; for example, 12000 is
 * substituted into update_counter_description.
 */
@Composable
private fun countOptionRow(kilometers: Int, onOptionClick: () -> Unit) {
    optionRow(
        leftIcon = painterResource(R.drawable.ic_car),
        mainText = stringResource(R.string.update_counter_header),
        secondaryText = stringResource(R.string.update_counter_description, kilometers),
        onOptionClick = onOptionClick,
    )
}
