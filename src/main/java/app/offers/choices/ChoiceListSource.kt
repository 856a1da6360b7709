/*
 * Supplies redirection choices from a fixed list.
 */
package app.offers.choices

import app.redirection.PSRedirectionChoiceViewData as RedirectionChoiceViewData
import app.redirection.PSRedirectionChoicesViewData as RedirectionChoicesViewData

class ChoiceListSource(private val choices: List<RedirectionChoiceViewData>) : ChoiceSource {
    /**
     * Builds a new choices model from the same list on each read.
     */
    override val choiceModel: RedirectionChoicesViewData get() = RedirectionChoicesViewData(choices)
}
