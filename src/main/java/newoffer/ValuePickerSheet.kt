/*
 * Draws a full-width picker: a header made of a closeable title bar and a padded title, then a
 * lazy list of selectable chips, one for each entry of the ValueSelection's values. Tapping a chip
 * hands that entry's raw value to onSelectValue, and the close control calls onCloseClick.
 */
package newoffer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.selectableChip
import app.dialog5.CloseableTitleBar
import compose.showSectionHeader

@Composable
internal fun valuePicker(
  title: String,
  componentType: VariabilityState.ValueSelection,
  onSelectValue: (Any?) -> Unit,
  onCloseClick: () -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    // The same title string appears twice, once inside the close bar and once as the header text
    // below it.
    showSectionHeader(
      icon = {
        CloseableTitleBar(
          onClickClose = onCloseClick,
          closeableTitle = title,
        )
      },
      title = {
        Text(
          text = title,
          modifier = Modifier.padding(bottom = 20.dp),
        )
      },
    )
    // The 24 dp bottom padding applies to the whole list, so it sits below the last chip rather
    // than between chips.
    LazyColumn(
      modifier = Modifier.padding(bottom = 24.dp),
    ) {
      addValueItems(componentType, onSelectValue)
    }
  }
}

private fun LazyListScope.addValueItems(
  componentType: VariabilityState.ValueSelection,
  onSelectValue: (Any?) -> Unit,
) {
  items(componentType.values) { value ->
    val label = value.label
    val optionValue = value.value
    // Compares against selectedValue.value, not selectedValue itself. If nothing matches,
    // no chip is selected, and equal values mark several chips as selected.
    val isSelected = optionValue == componentType.selectedValue.value
    // The click lambda captures optionValue rather than the label, so onSelectValue receives the
    // raw value. That value may be null, since the callback takes Any?.
    selectableChip(
      checked = isSelected,
      onClick = {
        onSelectValue.invoke(optionValue)
      },
      horizontalPadding = 10.dp,
    ) {
      Text(text = label)
    }
  }
}
