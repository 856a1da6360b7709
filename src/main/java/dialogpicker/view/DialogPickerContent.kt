/*
 * Draws a picker dialog: a rounded surface with a title bar, then a scrollable column of
 * selectable chips, one per entry of viewState.values. DialogPicker only supplies the surface and
 * hands all three parameters to PickerScaffold, which stacks the title, spacers and list, and
 * fills the list through buildItemList. The chips and the close control only report through onPick
 * and onDismissRequest, so the checked chip changes only when the caller passes a new viewState.
 */
package dialogpicker.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.selectableChip
import app.dialog5.CloseableTitleBar
import app.dialog7.ShowDialogTitleWithActions
import app.theme.AppColors
import clickable.zones.testTag
import app.picker3.PickerItem
import app.picker3.PickerViewState

@Composable
fun <T : PickerItem> DialogPicker(
    onDismissRequest: () -> Unit,
    onPick: (T) -> Unit,
    viewState: PickerViewState<T>,
) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = AppColors.palette08,
        modifier = Modifier.padding(vertical = 20.dp),
    ) {
        PickerScaffold(
            onDismissRequest,
            onPick,
            viewState,
        )
    }
}

@Composable
private fun<T: PickerItem> PickerScaffold(
    onDismissRequest: () -> Unit,
    onPick: (T) -> Unit,
    viewState: PickerViewState<T>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same titleResId string is given both to the close bar as closeableTitle and to the
        // visible title Text.
        ShowDialogTitleWithActions(
            icon = {
                CloseableTitleBar(
                    onDismissRequest,
                    closeableTitle = stringResource(viewState.titleResId)
                )
            },
            title = {
                Text(stringResource(viewState.titleResId),)
            }
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Shared by the scroll effect below and the LazyColumn, so scrollToItem moves that list.
        val listState = rememberLazyListState()

        // Scroll to the selected value only when it is not already visible
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once when the picker enters composition, so later changes
            // of selectedValue do not scroll again. indexOf gives the first equal item, or -1 when
            // none matches, and then nothing scrolls. For values [a, b, c] with b selected, the
            // target is 1; if index 1 is not visible, the list jumps so that it sits at the top.
            val initialScrollTarget = viewState.values.indexOf(viewState.selectedValue)
            if (initialScrollTarget > -1) {
                listState.layoutInfo.visibleItemsInfo.none {
                    it.index == initialScrollTarget
                }.let {
                    if (it) {
                        listState.scrollToItem(initialScrollTarget)
                    }
                }
            }
        }
        LazyColumn(
            state = listState,
            content = {
                buildItemList(viewState, onPick)
            }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Declared on LazyListScope so it can only add items inside a lazy list's content block.
 */
private fun <T: PickerItem> LazyListScope.buildItemList(
    viewState: PickerViewState<T>,
    onPick: (T) -> Unit,
) {
    // A chip counts as selected when its item equals selectedValue, so equal items all show as
    // selected. Each chip's test tag is its item.testId.
    items(
        items = viewState.values,
    ) { item ->
        selectableChip(
            checked = viewState.selectedValue == item,
            onClick = { onPick(item) },
            modifier = Modifier.testTag(item.testId),
            horizontalPadding = 10.dp,
        ){
            Text(item.label)
        }
    }
}
