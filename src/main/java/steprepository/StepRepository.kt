package steprepository

import app.tracker.TrackerViewHolder
import io.reactivex.rxjava3.core.Single
import offer.context.OfferContext
import quote.status.Storage
import smartphone.quote.SmartphoneCallaLio

/**
 * Keeps the answers of a step-by-step quote: each step's storage, the declaration built from the
 * steps walked so far, and the offer requested for it.
 */
interface StepRepository {
    fun storageFor(step: TrackerViewHolder): Storage
    fun buildDeclaration(path: List<TrackerViewHolder>): SmartphoneCallaLio
    fun fetchOfferContext(path: List<TrackerViewHolder>): Single<OfferContext>
}
