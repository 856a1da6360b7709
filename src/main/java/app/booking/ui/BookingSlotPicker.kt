/*
 * Renders a screen where the user picks a day and a time slot from a schedule and then books it.
 * BookingScreen turns a nullable AppointmentScheduleContract into collected state plus callbacks.
 * BookingSlotsScreen lays the slot content under a bottom-aligned book button that appears only
 * once a time is selected. BookingSlotsContent picks one of three panels from the Result state: a
 * loading/error panel, the day and slot view, or a no-availability panel with a refresh action.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.R
import app.core.Result
import app.locale.LocaleProvider
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary as StandardButton
import app.theme.AppTheme
import app.booking.model.ScheduleDayViewData
import app.booking.model.ScheduleSlot
import app.booking.model.ScheduleViewData
import app.schedule.viewmodel.AppointmentScheduleContract
import app.schedule.views.CapitalizedLabel
import app.schedule.views.daysRow as ScheduleDays
import app.schedule.views.ScheduleDaysPager
import app.schedule.views.highlightStrip as ScheduleDaysPlaceholder
import app.summary2.ActionSection
import app.checkbox.markdownLabel as MarkdownText
import app.summary2.SummaryTitle
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.TextStyle

@Composable
fun BookingScreen(
  contract: AppointmentScheduleContract?,
  onBackClick: () -> Unit = {},
) {
  // The state is null whenever the contract is null, and every callback then does nothing. The
  // Boolean passed to refreshBookingSlots is ignored here, so a refresh always requests days.
  // Booking runs onBackClick before handing the chosen date-time to onDateTimeSelected.
  BookingSlotsScreen(
    state = contract?.scheduleViewData?.collectAsState()?.value,
    getSelectedDateTime = { contract?.getSelectedDateTime() },
    selectDay = { contract?.setSelectedDate(it) },
    selectSlot = { contract?.setSelectedTime(it) },
    refreshBookingSlots = { contract?.refresh(refreshDays = true) },
    bookSlot = {
      onBackClick()
      contract?.onDateTimeSelected(it)
    },
  )
}

@Composable
fun BookingSlotsScreen(
  state: Result<ScheduleViewData>?,
  getSelectedDateTime: () -> LocalDateTime?,
  selectDay: (LocalDate) -> Unit,
  selectSlot: (LocalTime) -> Unit,
  refreshBookingSlots: (Boolean) -> Unit,
  bookSlot: (LocalDateTime) -> Unit,
) {
  val viewData = state?.getOrNull()
  val buttonHeight = ButtonDefaults.largeSize
  val buttonPadding = 24.dp
  // This one value controls both whether the book button is shown and how much bottom padding the
  // slot content gets, so the two always change together.
  val selectedTime = viewData?.getSelectedTime()

  Box(
    modifier = Modifier
    .fillMaxWidth()
    .background(AppTheme.colors.contentBackground),
  ) {
    Column(modifier = Modifier.fillMaxSize()) {
      BookingSlotsContent(
        // Leaves room below the slots for the book button
        contentModifier = Modifier.padding(
          bottom = if (selectedTime == null) 0.dp else buttonPadding * 2 + buttonHeight,
        ),
        state = state ?: Result.error(Throwable("Data is not available")),
        selectDay = { selectDay(it.date) },
        selectSlot = { selectSlot(it.startTime) },
        refreshBookingSlots = { refreshBookingSlots(true) },
      )
    }

    Column(
      modifier = Modifier
      .padding(horizontal = buttonPadding)
      .padding(bottom = buttonPadding)
      .align(Alignment.BottomCenter)
      .fillMaxWidth(),
      verticalArrangement = Arrangement.Bottom,
    ) {
      if (selectedTime != null) {
        StandardButton(
          text = stringResource(id = R.string.action_book),
          colors = ButtonDefaults.primaryColors(),
          onClick = {
            val acquisitionDateTime = getSelectedDateTime()
            acquisitionDateTime ?: return@StandardButton
            bookSlot(acquisitionDateTime)
          },
          modifier = Modifier.fillMaxWidth().height(buttonHeight),
        )
      }
    }
  }
}

@Composable
private fun BookingSlotsContent(
  modifier: Modifier = Modifier,
  contentModifier: Modifier = Modifier,
  state: Result<ScheduleViewData>,
  selectDay: ((ScheduleDayViewData) -> Unit)? = null,
  selectSlot: ((ScheduleSlot.BookableSlot) -> Unit)? = null,
  refreshBookingSlots: (() -> Unit)? = null,
) {
  val viewData = state.getOrNull()
  when {
    // Loading and failure are treated alike, so a load in progress shows the error title until the
    // data arrives.
    state is Result.Loading || state is Result.Failure -> LoadErrorPanel()
    // A Success whose data is null, or any other Result case, falls through to the no-availability
    // panel.
    state is Result.Success && viewData != null -> DaySlotsView(
      modifier = modifier,
      contentModifier = contentModifier,
      viewData = viewData,
      selectDay = selectDay,
      selectSlot = selectSlot,
    )
    else -> NoAvailabilityPanel(
      onRefresh = refreshBookingSlots,
    )
  }
}

@Composable
private fun DaySlotsView(
  modifier: Modifier = Modifier,
  contentModifier: Modifier = Modifier,
  viewData: ScheduleViewData,
  selectDay: ((ScheduleDayViewData) -> Unit)? = null,
  selectSlot: ((ScheduleSlot.BookableSlot) -> Unit)? = null,
  contentPadding: PaddingValues = PaddingValues(0.dp),
) {
  // Whether days exist decides both the header row (the day strip or its placeholder) and the body
  // (the pager or the no-appointments message).
  val hasAvailableDays = viewData.days.isNotEmpty()
  // Gives the full month name of the selected date in LocaleProvider's locale. It is null when no
  // date is selected.
  val selectedMonthName = viewData.getSelectedDate()
    ?.month
    ?.getDisplayName(TextStyle.FULL, LocaleProvider().locale)

  Column(
    modifier = modifier
    .fillMaxSize()
    .background(AppTheme.colors.headerBackground),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    CapitalizedLabel(label = selectedMonthName)
    if (hasAvailableDays) {
      ScheduleDays(
        days = viewData.days,
        onItemClick = selectDay,
      )
    } else {
      ScheduleDaysPlaceholder()
    }
    Spacer(modifier = Modifier.height(20.dp))

    Box(
      modifier = Modifier
      .fillMaxSize()
      .background(AppTheme.colors.contentBackground),
    ) {
      // contentModifier is applied after the 16.dp padding, so the space kept for the button adds
      // to that padding.
      val slotsModifier = Modifier.fillMaxSize().padding(16.dp).then(contentModifier)
      if (hasAvailableDays) {
        ScheduleDaysPager(
          modifier = Modifier,
          viewData = viewData,
          contentModifier = slotsModifier,
          contentPadding = contentPadding,
          onDaySelected = selectDay,
          onSlotSelected = selectSlot,
        )
      } else {
        // The title string is used only as the accessibility description, while the visible text
        // is the message. This branch uses contentModifier without the 16.dp padding.
        val noAppointmentsTitle = stringResource(id = R.string.action_no_appointments_title)
        MarkdownText(
          modifier = contentModifier.semantics { contentDescription = noAppointmentsTitle },
          text = stringResource(id = R.string.action_no_appointments_message),
        )
      }
    }
  }
}

/**
 * Shows the header with a label that has no text and the day placeholder, above an ActionSection.
 * Clicking the section calls onRefresh only if one was supplied.
 */
@Composable
private fun NoAvailabilityPanel(
  modifier: Modifier = Modifier,
  onRefresh: (() -> Unit)? = null,
) {
  Column(
    modifier = modifier
    .fillMaxSize()
    .background(AppTheme.colors.contentBackground),
  ) {
    Column(
      modifier = Modifier
      .fillMaxWidth()
      .background(AppTheme.colors.headerBackground),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      CapitalizedLabel()
      ScheduleDaysPlaceholder()
      Spacer(modifier = Modifier.height(20.dp))
    }
    ActionSection(
      modifier = Modifier.fillMaxSize().padding(16.dp),
      onClick = { onRefresh?.invoke() },
    )
  }
}

/**
 * Uses the same header layout as the no-availability panel, but shows the appointment error title
 * below it and offers no refresh action.
 */
@Composable
private fun LoadErrorPanel(modifier: Modifier = Modifier) {
  Column(
    modifier = modifier
    .fillMaxSize()
    .background(AppTheme.colors.contentBackground),
  ) {
    Column(
      modifier = Modifier
      .fillMaxWidth()
      .background(AppTheme.colors.headerBackground),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      CapitalizedLabel()
      ScheduleDaysPlaceholder()
      Spacer(modifier = Modifier.height(20.dp))
    }
    SummaryTitle(
      modifier = Modifier.fillMaxSize().padding(16.dp),
      text = stringResource(id = R.string.appointment_error_title),
    )
  }
}
