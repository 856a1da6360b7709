package acquisition.type

import androidx.annotation.StringRes

/**
 * Holds the acquisition-type screen state: a title resource, the list of choices, and loading and
 * error flags that both default to false.
 */
data class AcquisitionTypeViewData(
    @StringRes val title: Int,
    val choices: List<AcquisitionTypeChoiceViewData>,
    val loading: Boolean = false,
    val error: Boolean = false
) {
    override fun toString(): String {
        return "QAcquisitionTypeViewData(title=$title, choices=$choices, loading=$loading, error=$error)"
    }
}
