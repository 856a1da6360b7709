/*
 * The contract exposes initial storages, a declaration built from optional filter steps, one
 * asynchronous estimate wrapped in Result, and the storage for a single step.
 */
package app.repository.garnemex

import io.reactivex.rxjava3.core.Single
import app.quote.moto.GarneMexStorages
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import kotlin.Result
import garrelix.GarneMexDeclaration
import offer.context.OfferContext
import quote.status.Storage

/**
 * Provides access to the {@code GarneMex} related data.
 */
interface GarneMexRepositoryApi {
    fun getInitialState(): GarneMexStorages

    fun filterQuotes(filterSteps: List<GarneMexStep>?): GarneMexDeclaration

    fun observeFilteredQuotes(filterSteps: List<GarneMexStep>?): Single<Result<OfferContext>>

    fun openStep(step: GarneMexStep): Storage
}
