/*
 * Serves the choiceModel of the wrapped ChoiceSource as LocalSource data, reading it anew on each
 * call.
 */
package local

import app.offers.choices.ChoiceSource
import app.redirection.PSRedirectionChoicesViewData as RedirectionChoicesViewData

class LocalAdapter(private val local : ChoiceSource): LocalSource {
    override fun getDataSource(): RedirectionChoicesViewData {
        return local.choiceModel
    }
}
