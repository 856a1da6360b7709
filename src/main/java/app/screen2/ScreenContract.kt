package app.screen2

import app.dialog3.DialogActionListener
import app.galdetra.GaldeTraNavigation
import app.navigation18.AppNavigator
import app.quote.base.QuoteScreen
import app.refresh.RefreshableListener
import app.welnerix.BonusAndYearsPicker
import quote.step.QuoteStep

/**
 * What the secondary driver quote's steps ask of the flow that shows them: moving on, the help
 * screens' continue and back, the bonus and years pickers (the no-claims bonus step's
 * BonusAndYearsPicker), editing the answers and the licence quote. The
 * steps take the flow as the navigator each names: the relationship step as its QuoteScreen (its
 * next is the flow's, and a driver that the relationship rules out, a young child, ends the quote as
 * closing it does), the licence date step as its RefreshableListener (refresh opens the licence
 * quote), the legal history step as its AppNavigator, the claims question step as its GaldeTraNavigation
 * (its submit is the flow's onFinished).
 */
interface ScreenContract : QuoteStep, QuoteScreen, RefreshableListener, AppNavigator, DialogActionListener, BonusAndYearsPicker,
    GaldeTraNavigation {

    fun onNext()

    fun onClose()

    override fun navigateNext() = onNext()

    override fun onIxneLin() = onClose()

    override fun refresh() = openQuote()

    fun onEdit()

    fun openQuote()
}
