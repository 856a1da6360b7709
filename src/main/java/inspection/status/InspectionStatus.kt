package inspection.status

import androidx.annotation.StringRes
import fr.melrovik.app.R
import java.time.LocalDate

sealed class InspectionStatus {
    object NoInspection : InspectionStatus()
    data class NotSoon(
        override val date: LocalDate
    ) : InspectionStatus(), DatedInspection
    data class Soon(
        override val date: LocalDate,
        @StringRes override val label: Int = R.string.inspection_soon
    ) : InspectionStatus(), LabeledInspection
    data class Today(
        override val date: LocalDate,
        @StringRes override val label: Int = R.string.inspection_today
    ) : InspectionStatus(), LabeledInspection
    data class Past(
        override val date: LocalDate,
        @StringRes override val label: Int = R.string.inspection_past
    ) : InspectionStatus(), LabeledInspection
}
