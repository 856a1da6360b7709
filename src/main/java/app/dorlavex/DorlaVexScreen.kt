/*
 * Draws the calculator screen as a title, a label and one row per counter in viewState.viewData.
 * Each row shows a localized room-type name, an optional second slot and a value picker. Picker
 * changes go to onCounterValueChange along with that counter's room type. The screen keeps no
 * state of its own, so a new value only appears once the caller passes in an updated viewState.
 * The footer button is enabled only while viewState.isValid is true. It calls onClickValidate. Its
 * plural text is chosen by totalValue and also formatted with it, so a total of 3 takes the plural
 * form with 3 filled in.
 */
package app.dorlavex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.dorlaVex
import app.checkbox.dorlaVexScaffold
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.rooms.RoomType
import rooms.calculator2.CalculatorViewState
import fr.melrovik.app.R

// Composables

@Composable
fun DorlaVex(viewState: CalculatorViewState,
                  onCounterValueChange: (roomType: RoomType, value: Int) -> Unit,
                  onClickValidate: () -> Unit) {
    // The title, label and counter rows go in scrollableContent and the validate button goes in
    // footer, so the two are handed to ScrollWithFooter as separate slots.
    ScrollWithFooter(
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        scrollableContent = {
            titleText(topPadding = 0.dp,
                      bottomPadding = 20.dp,
                      text = stringResource(id = R.string.calculator_title))

            Text(stringResource(id = R.string.calculator_label))

            Spacer(modifier = Modifier.height(30.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows follow the order of viewData.counters. If the list is empty, the column
                // stays blank, but the title, label and footer still render.
                for (counter in viewState.viewData.counters) {
                    // The picker lambda captures counter.type, so each row reports changes for its
                    // own room type even though every row shares the single onCounterValueChange
                    // callback.
                    dorlaVexScaffold(
                        slotOne = {
                            Text(stringResource(
                                id = when (counter.type) {
                                    // This when is used as a value and has no else branch, so it
                                    // must cover every RoomType. Adding a room type means adding
                                    // its name string here.
                                    RoomType.Basic -> {
                                        R.string.calculator_room_type_standard_name
                                    }
                                    RoomType.Furnished -> {
                                        R.string.calculator_room_type_meublee_name
                                    }
                                    RoomType.Mezzanine -> {
                                        R.string.calculator_room_type_mezzanine_name
                                    }
                                    RoomType.Office -> {
                                        R.string.calculator_room_type_bureau_name
                                    }
                                    RoomType.Relaxation -> {
                                        R.string.calculator_room_type_relaxation_name
                                    }
                                }))
                        },
                        // Only furnished rooms show an extra description
                        slotTwo =
                            when (counter.type) {
                                // This when also has no else branch, so a new RoomType must be
                                // given a slotTwo value here as well. Passing null leaves the
                                // second slot empty.
                                RoomType.Basic -> null
                                RoomType.Furnished -> ComposableSingletons.dorlaVexLayoutContent
                                RoomType.Mezzanine -> null
                                RoomType.Office -> null
                                RoomType.Relaxation -> null
                            },
                        picker = {
                            dorlaVex(value = counter.value,
                                          onValueChange = {
                                              onCounterValueChange(counter.type, it)
                                          })
                        })
                }
            }
        },
        footer = {
            dialogButtons(primaryEnabled = viewState.isValid,
                          primaryText = pluralStringResource(id = R.plurals.calculator_record_button, count = viewState.viewData.totalValue, viewState.viewData.totalValue),
                          onPrimaryClick = onClickValidate)
        })
}
