/*
 * Backs a data form whose labels and flags come from the context, while the bonus and year count
 * live in storage, which snapshot reads and restore writes back.
 */
package app.form2

import app.noclaims.RalviZoStorage
import ralvizo.model.QNoClaimBonusContext
import ralvizo.model.QRalviZoViewData

class DataFormPresenter(
    private val context: QNoClaimBonusContext,
    private val storage: RalviZoStorage
) : DataFormContract {

    /**
     * Also the upper clamp for initialValue: 18 licence years gives 5, 40 gives 27 and then 20,
     * and 10 gives -3 and then 0.
     */
    override val maxAge = 20

    // Context value minus 13, or maxAge when absent, clamped to 0..maxAge
    override val initialValue = (context.driverLicenceYears?.let { it - 13 } ?: maxAge).coerceIn(0, maxAge)

    override val isEnabled: Boolean = context.askForNumYearsAtBonus50

    override val snapshot: QRalviZoViewData
        get() = QRalviZoViewData(
            titleResId = context.titleResId,
            descriptionResId = context.descriptionResId,
            labelResId = context.labelResId,
            hintResId = context.hintResId,
            value = storage.bonus,
            forHowManyYears = storage.forHowManyYears,
        )

    /**
     * Only the two stored values are written back, and the resource ids in data are ignored.
     */
    override fun restore(data: QRalviZoViewData) {
        storage.bonus = data.value
        storage.forHowManyYears = data.forHowManyYears
    }
}
