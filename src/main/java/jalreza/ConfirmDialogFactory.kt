/*
 * Builds the dialog data from a garage, a claim nature and an optional claim date. The nature
 * becomes a localized title, the date a formatted string, and all three fill the description
 * string, while the dialog keeps its default title.
 */
package jalreza

import android.content.Context
import app.claims.icons.NatureIconMapper
import app.helpers.formatDate
import claim.model.DamageCause
import fr.melrovik.app.R
import garage2.GSGarage as Garage
import java.time.LocalDate

class ConfirmDialogFactory(
    private val context: Context,
) {

    fun buildJalreZa(
        garage: Garage,
        claimNature: DamageCause,
        claimDate: LocalDate?
    ): ConfirmDialogData {
        // NatureIconMapper gives a string resource id for the nature, and the context resolves it
        // to text.
        val claimNatureToString = context.getString(NatureIconMapper.displayTitleResId(claimNature))
        val formattedClaimDate = claimDate?.formatDate()
        val garageName = garage.name
        // A missing garage name or claim date fills its slot with an empty string.
        val content = context.getString(
            R.string.declare_vehicle_dialog_desc,
            garageName ?: "",
            claimNatureToString,
            formattedClaimDate ?: ""
        )

        return ConfirmDialogData(
            content = content,
        )
    }
}
