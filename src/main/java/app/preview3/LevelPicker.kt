/*
 * Shows a picker for a variability's levels: a header whose title comes from the type's label
 * resource and whose icon slot holds a close bar wired to onCloseClick, above a lazy list of chips
 * built by buildLevelList. The caller owns the selection, and a chip click only reports its level
 * through onLevelClicked.
 */
package app.preview3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.selectableChip
import app.dialog5.CloseableTitleBar
import app.text2.formatCurrency
import compose.showSectionHeader as ScreenTitle
import app.variability2.VariabilityLevel
import app.variability2.FCVariabilityViewData as VariabilityViewData

@Composable
fun LevelPicker(
    variability: VariabilityViewData,
    onLevelClicked: (VariabilityLevel) -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is resolved once so that the close bar and the visible title show the same
        // string.
        val screenTitle = stringResource(variability.type.typeLabelRes())
        ScreenTitle(
            icon = { CloseableTitleBar(onClickClose = onCloseClick, closeableTitle = screenTitle) },
            title = {
                Text(
                    modifier = Modifier.padding(bottom = 20.dp),
                    text = screenTitle
                )
            }
        )

        LazyColumn(modifier = Modifier.padding(bottom = 24.dp)) {
            // buildLevelList is a plain function rather than an extension, so the LazyColumn's
            // scope is passed in explicitly as this.
            buildLevelList(
                variability,
                onLevelClicked,
                this
            )
        }
    }
}

private fun buildLevelList(
    variability: VariabilityViewData,
    onOptionSelected: (VariabilityLevel) -> Unit,
    lazyListScope: LazyListScope,
) = with(lazyListScope) {
    // There is one item per entry in values, so an empty list renders no chips.
    items(count = variability.values.size) { index ->
        val currentOption = variability.values[index]
        // A chip is checked when its level equals selectedLevel. If several entries share that
        // level, all of them show as checked; if none match, none are.
        selectableChip(
            checked = currentOption.level == variability.selectedLevel,
            onClick = { onOptionSelected(currentOption.level) },
            verticalPadding = 10.dp
        ) {
            // Both fraction-digit limits are zero, so each amount is shown as a whole number.
            Text(text = currentOption.value.formatCurrency(maximumFractionDigits = 0, minimumFractionDigits = 0))
        }
    }
}
