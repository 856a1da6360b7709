/*
 * Returns a TeltaVioContext of fixed integer values: a title, a description and three statements
 * in the listed order, each pairing two values. Every call builds a new instance.
 */
package app.offers.factory

import teltavio.QTeltaVioContext as TeltaVioContext
import teltavio.QTeltaVioStatementViewData as TeltaVioStatementViewData

internal object OfferHeaderFactory {

    fun create(): TeltaVioContext {
        val list = listOf(
            TeltaVioStatementViewData(2131231280, 2131955840),
            TeltaVioStatementViewData(2131231282, 2131955841),
            TeltaVioStatementViewData(2131231281, 2131955842),
        )

        return TeltaVioContext(
            title = 2131955844,
            description = 2131955843,
            statements = list
        )
    }
}
