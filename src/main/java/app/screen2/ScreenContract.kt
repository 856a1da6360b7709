package app.screen2

import app.dialog3.DialogActionListener
import app.quote.base.QuoteScreen
import quote.step.QuoteStep

/**
 * What the secondary driver quote's steps ask of the flow that shows them: moving on, the help
 * screens' continue and back, the bonus picker, editing the answers and the licence quote. The
 * relationship step takes the flow as its QuoteScreen: its next is the flow's, and a driver that
 * the relationship rules out (a young child) ends the quote as closing it does.
 */
interface ScreenContract : QuoteStep, QuoteScreen, DialogActionListener {

    fun onNext()

    fun onClose()

    override fun navigateNext() = onNext()

    override fun onIxneLin() = onClose()

    fun pickBonus(preselectedBonus: Double?, onSelected: ((Double) -> Unit)?)

    fun onEdit()

    fun openQuote()
}
