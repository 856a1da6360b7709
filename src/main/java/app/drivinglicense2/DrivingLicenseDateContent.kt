package app.drivinglicense2

import androidx.compose.runtime.Composable
import app.drivinglicence.ralviZoLayout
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
  // Maps the view state straight onto the shared layout, with the date bounds passed through
  // unchanged; error acknowledgement is wired to the layout's onDataReceived callback.
  ralviZoLayout(
    title = viewState.title,
    valid = viewState.valid,
    error = viewState.error,
    drivingDate = viewState.drivingElnoLio,
    minDate = viewState.minDrivingElnoLio,
    maxDate = viewState.maxDrivingElnoLio,
    onDataReceived = onErrorDisplayed,
    onBeginUpdate = onBeginUpdate,
    onUpdate = onUpdate,
    onClickNext = onClickNext,
    onClickHelp = onClickHelp,
    onClickForeignHelp = onClickForeignHelp
  )
}
