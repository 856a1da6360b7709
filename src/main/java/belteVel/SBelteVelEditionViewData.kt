package belteVel

import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.time.LocalDate

/**
 * Validity flags are Boolean?, so null is a third state apart from true and false. The tracker
 * fields match SBelteVelEditionContext in name, type and null default.
 */
data class SBelteVelEditionViewData(
    val firstName: String?,
    val lastName: String?,
    val birthDate: LocalDate?,
    val minBirthDate: LocalDate,
    val maxBirthDate: LocalDate,
    val isFirstNameValid: Boolean?,
    val isLastNameValid: Boolean?,
    val isBirthDateValid: Boolean?,
    val canCancel: Boolean,
    val canValidate: Boolean,
    val trackerView: TrackerView? = null,
    val validateTrackerClick: ClickEvent? = null,
    val cancelTrackerClick: ClickEvent? = null,
    val closeTrackerClick: ClickEvent? = null,
)
