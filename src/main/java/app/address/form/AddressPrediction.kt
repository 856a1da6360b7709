/*
 * Models address suggestions as tree items of two kinds, an API search result or the user's typed
 * text, each using a text as its id.
 */
package app.address.form

import android.content.Context
import app.tree.TreeItem
import fr.melrovik.app.R
import fr.melrovik.melrovikApi.frontOffice.models.SearchAddressResult

sealed class AddressPrediction : TreeItem<AddressPrediction> {
    /**
     * Each prediction returns itself as its parent.
     */
    override val parent: AddressPrediction
        get() = this

    class SearchResultPrediction(val searchResult: SearchAddressResult) : AddressPrediction() {
        private val token: String = searchResult.id

        private val label: String = searchResult.label
        /**
         * The id is the result's label rather than its id field, so results with equal labels
         * share an id.
         */
        override val id: String
            get() = label
    }

    class FreeTextPrediction(
        private val context: Context,
        val userInput: String,
    ) : AddressPrediction() {
        private val query = userInput

        private val text =
            context.getString(
                R.string.motopartner_address_search_on_geoportail_prediction,
                userInput,
            )
        /**
         * The id is a resource string formatted with the typed input, built once at construction.
         */
        override val id: String
            get() = text
    }


}
