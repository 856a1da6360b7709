package app.amd.effectdate

import app.amendment3.AmendmentPresenter
import java.time.LocalDate

object EffectDateChangeFactory {

    fun create(amendmentContext: AmendmentPresenter.AmendmentContext, effectDate: LocalDate) : EffectDateChange {
        // Standard maps to AlveNex, GaltaLia to the address variant; a new context fails
        // compilation here.
        return when (amendmentContext) {
            AmendmentPresenter.AmendmentContext.Standard -> EffectDateChange.AlveNex(effectDate)
           is AmendmentPresenter.AmendmentContext.GaltaLia -> EffectDateChange.GaltaLia(effectDate)
        }
    }

}
