/*
 * Builds the BookAppointmentStorages bundle for one booking flow from the claim origin and
 * statistics. A new reason storage receives a preset text only for a MitaTraOrigin whose nature is
 * BrokenGlass. The remaining storages come from mappers and StorageFactory, all keyed on the same
 * origin.
 */
package app.contract.factory3

import android.content.Context
import app.R
import advisor.schedule.AdvisorAScheduleStorage as AdvisorScheduleStorage
import app.booking.storage.BookAppointmentStorages
import app.claim.flow.ClaimFlowPresenter
import app.claims.factory.StorageFactory
import app.contracts.screen.OriginMapper
import app.reason3.PrideVanStorage as ReasonStorage
import typestep.ReasonStorageMapper
import claim.model.DamageCause
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

object DependencyFactory {
    fun createDependencies(
        context: Context,
        origin: ClaimFlowPresenter.Origin,
        statistics: Statistics
    ): BookAppointmentStorages {
        val reasonStorage = ReasonStorage()
        // For any other origin or nature, the text stays as the new ReasonStorage set it.
        when {
            origin is ClaimFlowPresenter.Origin.MitaTraOrigin
                    && origin.nature == DamageCause.BrokenGlass -> {
                reasonStorage.text = context.getString(R.string.claim_declaration_reason_broken_glass)
            }
        }

        val advisorScheduleStorage = AdvisorScheduleStorage()
        val reasonStorageMapper = ReasonStorageMapper.toStorage(origin)
        val contractStorage = OriginMapper.map(origin)
        val storage = StorageFactory.createStorage(origin, statistics)
        // Arguments are positional: the mapper result goes first and the prefilled reasonStorage
        // last, so their order must match the BookAppointmentStorages constructor.
        return BookAppointmentStorages(
            reasonStorageMapper,
            contractStorage,
            storage,
            advisorScheduleStorage,
            reasonStorage
        )
    }
}
