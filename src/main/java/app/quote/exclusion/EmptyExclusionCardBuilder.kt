/*
 * Builds one fixed card that carries the given navigation title, the enough_information_excellent
 * text and a declaration holding only the exclusion_not_found_declaration_all string; getCard
 * rebuilds this card on every call.
 */
package app.quote.exclusion

import android.content.Context
import app.quote.exclusion2.QuoteExclusionContext
import app.quote.exclusion2.QuoteExclusionDeclaration
import fr.melrovik.app.R

class EmptyExclusionCardBuilder (private val navigationTitle: Int,
                                 private val context: Context) {

    private fun buildCard(): QuoteExclusionContext {
        val declaration =  QuoteExclusionDeclaration(null, null, context.getString(R.string.exclusion_not_found_declaration_all))

        return QuoteExclusionContext(navigationTitle, context.getString(R.string.enough_information_excellent), declaration)
    }

    fun getCard() = buildCard()
}
