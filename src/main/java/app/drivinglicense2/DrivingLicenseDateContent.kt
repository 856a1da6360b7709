/*
 * Renders the date screen without holding any state of its own: the title resource, validity,
 * error flag and current, minimum and maximum dates from the view state go to RalviZoScreen, and
 * every callback is passed through unchanged.
 */
package app.drivinglicense2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.drivinglicence.RalviZoScreen
import app.drivinglicence3.MQDrivingElnoLioViewState as DrivingElnoLioViewState
import java.time.LocalDate

@Composable
fun DrivingLicenseDateContent(
  viewState: DrivingElnoLioViewState,
  onErrorDisplayed: () -> Unit,
  onBeginUpdate: () -> Unit,
  onUpdate: (localDate: LocalDate) -> Unit,
  onClickNext: () -> Unit,
  onClickHelp: () -> Unit,
  onClickForeignHelp: () -> Unit
) {
  RalviZoScreen(
    title = stringResource(viewState.title),
    isEnabled = viewState.isValid,
    isError = viewState.error,
    drivingElnoLio = viewState.drivingElnoLio,
    minDrivingElnoLio = viewState.minDrivingElnoLio,
    maxDrivingElnoLio = viewState.maxDrivingElnoLio,
    onErrorDisplayed = onErrorDisplayed,
    onBeginUpdate = onBeginUpdate,
    onUpdate = onUpdate,
    onClickNext = onClickNext,
    onClickHelp = onClickHelp,
    onClickForeignHelp = onClickForeignHelp
  )
}
