package app.quote.listener

import offer.title.TitleObservable

/**
 * Told when the screen behind a [TitleObservable] asks to go back.
 */
interface QuoteListener {
    fun onChanged(from: TitleObservable)
}
