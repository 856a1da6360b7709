/*
 * Supplies Compose preview content for the date field components as composable lambdas, each
 * backed by a private object that builds its layout. The picker previews stack several
 * LeoDateField or LeoDateInput instances in a centered column, covering a null value, today's
 * date, values outside a minimum or maximum bound, and disabled states. Every change callback is
 * an empty function, so the values shown never change after composition.
 */
package datefield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import app.resources.IconResources

internal object DatePreviews {
    /**
     * Each lambda only delegates to a private object, so callers reach the rendering code through
     * these three values alone.
     */
    val iconPreview: @Composable () -> Unit = { IconPreview.render() }
    val datePickerPreview: @Composable () -> Unit = { DatePickerPreview.renderDatePickers() }
    val datePickerErrorPreview: @Composable () -> Unit = { DatePickerErrorPreview.renderDatePickers() }

    private object IconPreview {
        @Composable
        fun render() {
            Image(
                painter = painterResource(IconResources.calendar),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }

    private object DatePickerPreview {
        @Composable
        fun renderDatePickers() {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LeoDateField(
                    label = "Date de naissance - null date",
                    value = null,
                    onDateChanged = ::onNullDateChanged
                )
                LeoDateField(
                    label = "Date de naissance",
                    value = LocalDate.now(),
                    onDateChanged = ::onTodayDateChanged
                )
                // The value is two hundred years before today, earlier than the minimum of today's
                // month and day in 1900, so the field starts out of range.
                LeoDateField(
                    label = "Date de naissance - Min date 1900",
                    value = LocalDate.now().minusYears(200),
                    minDate = LocalDate.now().withYear(1900),
                    onDateChanged = ::onMinDateChanged
                )
                // Tomorrow is one day past the maximum of today, giving a value above the upper
                // bound.
                LeoDateField(
                    label = "Date de naissance - Max date today",
                    value = LocalDate.now().plusDays(1),
                    maxDate = LocalDate.now(),
                    onDateChanged = ::onMaxDateChanged
                )
            }
        }

        /**
         * The callbacks ignore the picked date and nothing holds state, so each field keeps the
         * value passed here.
         */
        private fun onNullDateChanged(date: LocalDate) {}

        private fun onTodayDateChanged(date: LocalDate) {}

        private fun onMinDateChanged(date: LocalDate) {}

        private fun onMaxDateChanged(date: LocalDate) {}
    }

    private object DatePickerErrorPreview {
        @Composable
        fun renderDatePickers() {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LeoDateInput(
                    value = null,
                    onDateChanged = ::onFirstDateChanged
                )
                LeoDateInput(
                    value = LocalDate.now(),
                    onDateChanged = ::onSecondDateChanged
                )
                // This input has the same null value as the first one but is disabled, so the two
                // states can be compared side by side.
                LeoDateInput(
                    value = null,
                    enabled = false,
                    onDateChanged = ::onThirdDateChanged
                )
                // Inside the Column scope, align(Alignment.Start) overrides the column's centered
                // alignment for this child only; the value is tomorrow against a maximum of today,
                // and the field is disabled.
                LeoDateField(
                    modifier = Modifier.align(Alignment.Start),
                    value = LocalDate.now().plusDays(1),
                    maxDate = LocalDate.now(),
                    enabled = false,
                    onDateChanged = ::onFourthDateChanged
                )
            }
        }

        private fun onFirstDateChanged(date: LocalDate) {}

        private fun onSecondDateChanged(date: LocalDate) {}

        private fun onThirdDateChanged(date: LocalDate) {}

        private fun onFourthDateChanged(date: LocalDate) {}
    }
}
