/*
 * Two composable lambdas each delegate to a render function in a nested object. One shows a single
 * localized text inside a column. The other renders DorlaVex with a fixed five-row counter state
 * and callbacks that do nothing, so the screen draws without any view model.
 */
package app.dorlavex

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.rooms.RoomType
import rooms.calculator2.CalculatorViewData
import rooms.calculator2.CalculatorViewState
import rooms.calculator2.RowCounterViewData
import androidx.compose.foundation.layout.ColumnScope

/**
 * Composable lambdas used by the counter picker screen.
 */
internal object ComposableSingletons {
  val dorlaVexLayoutContent: @Composable ColumnScope.() -> Unit = {
    DorlaVexContent.renderDorlaVex(this)
  }

  val roomTypePickerContent: @Composable () -> Unit = {
    RoomTypePickerContent.renderRoomTypePicker()
  }

  object DorlaVexContent {

    @Composable
    fun renderDorlaVex(
        scope: ColumnScope
    ) {
      Text(stringResource(R.string.dorlavex_text))
    }
  }

  object RoomTypePickerContent {

    private fun ignoreTypeChange(roomType: app.rooms.RoomType, count: Int) {
    }

    private fun emptyAction() {
    }

    @Composable
    fun renderRoomTypePicker() {
      // The rows give Basic 2, Office 0, Relaxation 0, Mezzanine 1 and Furnished 0, and the list
      // keeps that order.
      val row1 = RowCounterViewData(RoomType.Basic, 2)
      val row2 = RowCounterViewData(RoomType.Office, 0)
      val row3 = RowCounterViewData(RoomType.Relaxation, 0)
      val row4 = RowCounterViewData(RoomType.Mezzanine, 1)
      val row5 = RowCounterViewData(RoomType.Furnished, 0)
      val fakeRows = listOf(row1, row2, row3, row4, row5)
      val fakeData = CalculatorViewData(fakeRows)
      // Both callbacks go to empty functions, so counter changes and validate clicks leave this
      // fixed state as it is.
      DorlaVex(
          viewState = CalculatorViewState(fakeData, true),
          onCounterValueChange = { roomType, counterValue ->
            this.ignoreTypeChange(roomType, counterValue)
          },
          onClickValidate = { this.emptyAction() }
      )
    }
  }
}
