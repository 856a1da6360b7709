package acquisition.type

import androidx.annotation.StringRes

/**
 * Carries only the title string resource, and its toString output uses a Q-prefixed label.
 */
data class AcquisitionTypeContext(
    @StringRes val title: Int
) {
    override fun toString(): String {
        return "QAcquisitionTypeContext(title=$title)"
    }
}
