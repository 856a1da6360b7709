/*
 * Gives access to a model of redirection choices.
 */
package app.offers.choices

import app.redirection.PSRedirectionChoicesViewData as RedirectionChoicesViewData

interface ChoiceSource {
    val choiceModel: RedirectionChoicesViewData
}
