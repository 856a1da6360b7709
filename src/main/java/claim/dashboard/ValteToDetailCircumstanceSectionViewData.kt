/*
 * Holds a circumstance section's title and declaration rows, and turns its private nature,
 * location and date into one summary line using whichever of these are present.
 */
package claim.dashboard

import android.content.Context
import app.helpers.formatDate
import app.helpers.formatTime
import java.util.Date
import fr.melrovik.app.R

data class ValteToDetailCircumstanceSectionViewData(
    val title: Int = R.string.response_type_record_what_circumstances_title,
    private val nature: Int?,
    private val location: String?,
    private val date: Date?,
    val declarationList: List<SectionItem>
) {
    /**
     * Picks the first template whose parts are all available, from most to least detailed, and
     * returns null when nature is missing. Location is dropped whenever date is null. For example,
     * with a nature and location but no date, only the fourth branch matches.
     */
    fun describe(context: Context): String? {
        val dateString = date?.formatDate()
        val timeString = date?.formatTime()
        val natureString = nature?.let { context.getString(it) }

        return when {
            // A blank location counts as absent, so whitespace never reaches the template.
            natureString != null && !location.isNullOrBlank() && dateString != null && timeString != null -> {
                context.getString(R.string.claim_summary_accident_declaration_description_1, natureString, location, dateString, timeString)
            }
            natureString != null && !location.isNullOrBlank() && dateString != null -> {
                context.getString(R.string.claim_summary_accident_declaration_description_2, natureString, location, dateString)
            }
            // Reached only when location is blank and date is set, or when only the time is
            // missing.
            natureString != null && dateString != null -> {
                context.getString(R.string.claim_summary_accident_declaration_description_3, natureString, dateString)
            }
            natureString != null -> {
                context.getString(R.string.claim_summary_accident_declaration_description_4, natureString)
            }
            else -> {
                null
            }
        }
    }
}
