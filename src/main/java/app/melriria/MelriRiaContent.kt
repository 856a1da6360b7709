/*
 * Builds a scrollable floor-picker page with a title, then one tappable card per FloorLevel entry,
 * each showing a floor label and an icon. The view state is read only for its error flag, which
 * controls an error toast in the top bar. onErrorDisplayed is passed to that toast as its
 * onDisplayed callback. Taps go out through onClickFloor with the chosen floor, so this function
 * keeps no state of its own.
 */
package app.melriria

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.titleText
import app.ui.alert.Card
import clickable.zones.testTag
import floor.state.FloorLevel
import floor.state.FloorViewState
import fr.melrovik.app.R

@Composable
fun ShowMelriRia(
    viewState: FloorViewState,
    onErrorDisplayed: () -> Unit,
    onClickFloor: (FloorLevel) -> Unit
) {
    // Horizontal padding is zero here, so any side spacing must come from the content itself.
    LeoScrollableContentPage(
        horizontalPadding = 0.dp,
        topBar = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = { ToastPreview() }
            )
        },
        content = {
            titleText(
                topPadding = 0.dp,
                bottomPadding = 32.dp,
                text = stringResource(id = R.string.what_floor)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Cards follow the enum's declaration order. Each test tag is the lowercased entry
                // name, for example GroundFloor gives "groundfloor", so renaming an entry changes
                // the tag that tests look up.
                for (floor in FloorLevel.entries) {
                    Card(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 88.dp)
                            .testTag(floor.name.lowercase()),
                        onClick = { onClickFloor(floor) },
                        title = {
                            Text(
                                text = stringResource(
                                    id = when (floor) {
                                        // This when is used as a value, so it must cover every
                                        // FloorLevel. A new entry will not compile until it gets a
                                        // string here and an icon below.
                                        FloorLevel.GroundFloor -> R.string.ground_floor
                                        FloorLevel.MiddleFloor -> R.string.middle_floor
                                        FloorLevel.TopFloor -> R.string.top_floor
                                    }
                                )
                            )
                        },
                        subtitle = {
                            Image(
                                painter = painterResource(
                                    id = when (floor) {
                                        // The icon has a null content description, so screen
                                        // readers skip it and rely on the title text.
                                        FloorLevel.GroundFloor -> R.drawable.ic_ground_floor
                                        FloorLevel.MiddleFloor -> R.drawable.ic_middle_floor
                                        FloorLevel.TopFloor -> R.drawable.ic_top_floor
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.defaultMinSize(minHeight = 56.dp)
                            )
                        }
                    )
                }
            }
        }
    )
}
