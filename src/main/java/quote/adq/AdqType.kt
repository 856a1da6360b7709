/*
 * Lists three ADQ options. Each pairs a title and a description string resource with a tracking
 * value taken from a LicenseSupervisionMode's value, not from the constant's own name.
 */
package quote.adq

import androidx.annotation.StringRes
import app.housing2.LicenseSupervisionMode
import fr.melrovik.app.R

enum class AdqType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val trackingValue: String,
) {
    /**
     * The tracking value comes from LicenseSupervisionMode.Aac, so it does not follow this
     * constant's name.
     */
    EarlyLearning(
        R.string.adq_option_early_learning_title,
        R.string.adq_option_early_learning_description,
        LicenseSupervisionMode.Aac.value,
    ),
    Supervised(
        R.string.adq_option_supervised_title,
        R.string.adq_option_supervised_description,
        LicenseSupervisionMode.Supervised.value,
    ),
    Professional(
        R.string.adq_option_professional_title,
        R.string.adq_option_professional_description,
        LicenseSupervisionMode.Directed.value,
    ),
    ;

    private val nameValue: String = name
}
