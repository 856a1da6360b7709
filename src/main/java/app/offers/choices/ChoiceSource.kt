package app.offers.choices

import app.redirection.RedirectionChoicesViewData

/**
 * Exposes the redirection choices wrapped in a single model.
 */
interface ChoiceSource {
    val choiceModel: RedirectionChoicesViewData
}
