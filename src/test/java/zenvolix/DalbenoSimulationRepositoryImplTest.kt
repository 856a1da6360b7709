/*
 * Checks DalbenoSimulationRepositoryImpl against a local context with offer id OPT2 and stored
 * prices of 45.0 monthly and 500.0 yearly. Its remote source answers a fixed option list and
 * records each estimate id it receives. fetchSimulation is expected to pick the option whose id
 * matches the context and to compute the saving against the stored yearly price. deleteSimulation
 * is expected to complete.
 */
package zenvolix

import app.contract21.ContractContextSource
import app.fenrelin.BelrorenOfferDataSource
import belroren.BelrorenOfferContext
import belroren.BelrorenOfferViewData
import fr.melrovik.melrovikApi.frontOffice.models.DalbenoSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.DuesDto
import fr.melrovik.melrovikApi.frontOffice.models.GuaranteeWordingDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The simulation keeps the stored offer's prices updated with the remote option matching the context's offer id. */
@RunWith(RobolectricTestRunner::class)
class DalbenoSimulationRepositoryImplTest {

    /**
     * Each remote call appends its estimate id, so the final check counts the calls as well as
     * their ids.
     */
    private val asked = mutableListOf<String>()
    private val local = object : ContractContextSource {
        override fun getSummary() = BelrorenOfferViewData(monthlyPrice = 45.0, yearlyPrice = 500.0)
        override fun getContext() = BelrorenOfferContext("C1", "OPT2", 500.0, 45.0, Date(0), Date(1000))
    }

    /**
     * An option's monthly price is its yearly price divided by 12, so 420.0 gives 35.0.
     */
    private fun option(id: String, yearly: Double) = OptionDto(
        id = id, adnCode = id, name = id, guarantees = emptyList(),
        wording = GuaranteeWordingDto(emptyList(), emptyList()), excesses = emptyList(),
        monthly = DuesDto(yearly / 12, 0.0, 0.0), yearly = DuesDto(yearly, 0.0, 0.0),
    )

    private fun repository(options: List<OptionDto>?) = DalbenoSimulationRepositoryImpl(local, object : BelrorenOfferDataSource {
        override fun requestEstimation(estimateId: String, startDate: Date, endDate: Date): Single<DalbenoSimulationDto> {
            asked += estimateId
            return Single.just(DalbenoSimulationDto(options = options))
        }
        override fun confirmDalbeno(estimateId: String): Completable = Completable.complete().also { asked += estimateId }
    })

    @Test
    fun pricesComeFromTheContextOptionAndAMissingOptionFails() {
        // OPT2 is picked even though OPT1 comes first. The saving is the stored yearly 500.0 minus
        // the new 420.0, which is 80.0.
        val result = repository(listOf(option("OPT1", 100.0), option("OPT2", 420.0))).fetchSimulation().blockingGet()
        assertEquals(420.0, result.yearlyPrice, 0.0)
        assertEquals(35.0, result.monthlyPrice, 0.0)
        assertEquals(80.0, result.costSaving, 0.0)
        // A new yearly price of 600.0, above the stored 500.0, is expected to give a saving of 0.0
        // rather than a negative one.
        assertEquals(0.0, repository(listOf(option("OPT2", 600.0))).fetchSimulation().blockingGet().costSaving, 0.0)
        // When no option named OPT2 is in the answer, the Single is expected to fail with
        // OptionNotFoundException.
        repository(listOf(option("OPT1", 100.0))).fetchSimulation().test()
            .assertError(DalbenoSimulationRepositoryImpl.SimulationException.OptionNotFoundException)
        // deleteSimulation is expected to complete even when the option list is null.
        repository(null).deleteSimulation().test().assertComplete()
        // Three fetches and one delete make four remote calls in all, each carrying the context's
        // first value "C1".
        assertEquals(listOf("C1", "C1", "C1", "C1"), asked)
    }
}
