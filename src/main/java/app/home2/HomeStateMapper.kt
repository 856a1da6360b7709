/*
 * Converts domain data (articles, compliance statuses, quotes, simulations, unpaid bills, the user
 * profile and weather alerts) into the view-state objects the home screen displays. Each public
 * method stands alone, and the only shared state is the Context used for string resources and
 * offer labels. buildLastTask does the most work: it picks the newest dated simulation, compares
 * it with the last quote through QuoteOrSimu, and returns a priced or pending quote. buildProduct
 * and buildSimulationProduct describe the product and throw when no known declaration is present.
 */
package app.home2

import android.content.Context
import app.contract.presentation.ContractListBuilder
import app.home3.HomeArticleViewState
import app.home3.HomeContractWaitingDocumentViewState
import app.home3.HomeUnpaidBillsViewState
import app.home3.HomeUserViewState
import app.home3.ProductType
import app.home3.Quote
import app.home3.WeatherAlertViewState
import app.housinginfo.HousingInfo
import app.quote5.QuoteFull
import simulation.Simulation
import app.obrirex.IxtaDorWithDetails
import app.text2.epochMillisToLocalDateTime
import article.ArticleEntity
import compliance2.ContractComplianceStatus
import compliance2.ProofFilesStatus
import fr.melrovik.app.R
import fr.melrovik.app.data.source.profile.FirstLeoUser
import java.time.LocalDateTime
import weather.alert.WeatherAlertDomain

class HomeStateMapper(
    private val context: Context
) {
    /**
     * Declarations are checked in a fixed order (car, house, moto, mobile), and the first non-null
     * one decides the type, so a quote carrying several reports only the first. With none set,
     * error throws IllegalStateException. A house roomsCount of 0 or below becomes null.
     */
    private fun buildProduct(quote: QuoteFull): ProductType {
        return when {
            quote.carDeclarationWithDrivers != null -> {
                ProductType.Auto(
                    make = quote.carDeclarationWithDrivers?.carDeclaration?.vehicle?.technicalSpecification?.make,
                    model = quote.carDeclarationWithDrivers?.carDeclaration?.vehicle?.technicalSpecification?.model
                )
            }

            quote.houseDeclaration != null -> {
                ProductType.Housing(
                    type = quote.houseDeclaration?.type?.let { housingKind(it) },
                    numRoom = quote.houseDeclaration?.roomsCount?.takeIf { it > 0 },
                )
            }

            quote.motoDeclaration != null -> {
                ProductType.Moto(
                    make = quote.motoDeclaration?.vehicle?.technicalSpecification?.brand,
                    model = quote.motoDeclaration?.vehicle?.technicalSpecification?.model
                )
            }

            quote.mobileDeclaration != null -> {
                ProductType.Mobile(quote.mobileDeclaration?.model)
            }

            else -> {
                error("Unknown product type")
            }
        }
    }

    /**
     * Uses the same order as buildProduct but has no mobile branch. A simulation with no car,
     * housing or moto throws IllegalStateException, which propagates out of buildLastTask.
     */
    private fun buildSimulationProduct(simulation: Simulation): ProductType {
        return when {
            simulation.car != null -> {
                ProductType.Auto(
                    make = simulation.car?.vehicle?.make?.label,
                    model = simulation.car?.vehicle?.model?.label
                )
            }

            simulation.housing != null -> {
                ProductType.Housing(
                    type = simulation.housing?.type?.let { housingKind(it) },
                    numRoom = simulation.housing?.roomsCount?.takeIf { it > 0 },
                )
            }

            simulation.moto != null -> {
                ProductType.Moto(
                    make = simulation.moto?.vehicle?.brandName,
                    model = simulation.moto?.vehicle?.vehicleName
                )
            }

            else -> error("Unknown product type")
        }
    }

    /**
     * The housing's app.contract9 kind; a missing kind stays null.
     */
    private fun housingKind(info: HousingInfo) = info.type

    fun mapArticles(articles: List<ArticleEntity>): List<HomeArticleViewState> {
        return articles.map { article ->
            HomeArticleViewState(
                link = article.link,
                title = article.title,
                imageURL = article.imageURL,
            )
        }
    }

    /**
     * Only contracts whose status is MissingProofs are kept, so an empty result means no contract
     * is waiting for documents.
     */
    fun mapContractWaitingDocuments(contractsComplianceStatus: List<ContractComplianceStatus>): List<HomeContractWaitingDocumentViewState> {
        return contractsComplianceStatus
            .filter { it.proofFilesStatus == ProofFilesStatus.MissingProofs }
            .map {
                HomeContractWaitingDocumentViewState(
                    contractId = it.contractId,
                    remainingDays = it.remainingDays,
                    missingAttachment = it.missingProofFiles,
                    totalAttachment = it.totalProofFiles,
                    complianceContractLabel = it.contractLabel
                )
            }
    }

    fun buildLastTask(
        lastQuote: QuoteFull?,
        lastCarSimulation: Simulation?,
        lastHousingSimulation: Simulation?,
        lastMotoSimulation: Simulation?
    ): Quote? {
        // Simulations without createdAt are dropped, and the comparator sorts newest first, so
        // firstOrNull gives the most recent one or null. Example: createdAt 1000, 3000 and null
        // leaves 1000 and 3000, sorted as 3000, 1000, so the simulation created at 3000 is chosen.
        val lastSimulation = listOfNotNull(lastCarSimulation, lastHousingSimulation, lastMotoSimulation)
            .filter { it.details.createdAt != null }
            .sortedWith(SimulationDateComparator())
            .firstOrNull()

        // The quote and the chosen simulation get a common LocalDateTime so that maxByOrNull can
        // keep whichever is newer. The simulation's epoch millis are converted first. On equal
        // times the quote, listed first, is kept.
        val lastPricedQuoteAndSimulation = listOfNotNull(
            lastQuote?.let { QuoteOrSimu(it.quote.createdAt, quoteEntity = it) },
            lastSimulation?.details?.createdAt?.let {
                QuoteOrSimu(
                    createdAt = it.epochMillisToLocalDateTime(),
                    simulationEntity = lastSimulation
                )
            }
        ).maxByOrNull { it.createdAt }

        var lastTask: Quote? = null

        val quote= lastPricedQuoteAndSimulation?.quoteEntity
        val simulation = lastPricedQuoteAndSimulation?.simulationEntity

        // A newer quote becomes the task only if its validity end is strictly after now. An
        // expired quote, or one with no end date, returns null, and the older simulation is not
        // used in its place.
        if (quote != null) {
            val dateValidityEnd: LocalDateTime? = quote.quote.validityEndDate?.epochMillisToLocalDateTime()
              if (dateValidityEnd?.isAfter(LocalDateTime.now()) == true) {
                val type = buildProduct(quote)
                // The label source depends on the declaration. Car and moto use the offer code
                // label, a house also passes the offer name and furnished flag, mobile uses a
                // fixed string resource, and any other case gets an empty string.
                val offerCode = if (quote.carDeclarationWithDrivers != null) {
                    ContractListBuilder(context).getOfferCodeLabel(quote.quote.offerCode)
                } else if (quote.houseDeclaration != null) {
                    ContractListBuilder(context).getOfferLabel(
                        quote.quote.offerCode,
                        quote.quote.offerName,
                        quote.houseDeclaration?.type?.isFurnished
                    )
                } else if (quote.motoDeclaration != null) {
                    ContractListBuilder(context).getOfferCodeLabel(quote.quote.offerCode)
                } else if(quote.mobileDeclaration != null) {
                    context.getString(R.string.terminal_label)
                } else {
                    ""
                }

                val pricedQuote = Quote.PricedQuote(
                    product = type,
                    offerName = offerCode,
                    price = quote.quote.prices.monthly,
                )
                lastTask = pricedQuote
            }
        } else if (simulation != null) {
            // A simulation always becomes a PendingQuote, which carries only the product and no
            // offer or price.
            lastTask = Quote.PendingQuote(
                product = buildSimulationProduct(simulation),
            )
        }

        return lastTask
    }

    /**
     * An empty list gives null rather than a zero-count state. Example: bills totalling 10 and 25
     * give an amount of 35 and a count of 2.
     */
    fun buildUnpaidBills(unpaidBills: List<IxtaDorWithDetails>): HomeUnpaidBillsViewState? {
        return if (unpaidBills.isEmpty()) {
            null
        } else {
            val sumAmount = unpaidBills.sumOf { it.ixtaDor.totalAmount }
            HomeUnpaidBillsViewState(sumAmount, unpaidBills.size)
        }
    }

    /**
     * Comparing with false rules out both a null user and an anonymous one, so only a known
     * signed-in user yields a state.
     */
    fun toUserViewState(user: FirstLeoUser?): HomeUserViewState? =
        if (user?.isAnonymous == false) HomeUserViewState(user.firstname) else null

    /**
     * Alerts are ordered by WeatherAlertComparator, highest level ordinal first, before each is
     * reduced to its level, type and blog URL.
     */
    fun mapWeatherAlerts(weatherAlertDomains: List<WeatherAlertDomain>): List<WeatherAlertViewState> {
        return weatherAlertDomains
            .sortedWith(WeatherAlertComparator())
            .map {
                WeatherAlertViewState(
                    alertLevel = it.alertLevel,
                    alertType = it.alertType,
                    blogUrl = it.blogUrl,
                )
            }
    }
}
