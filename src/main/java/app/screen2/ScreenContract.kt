package app.screen2

import app.dialog3.DialogActionListener
import quote.step.QuoteStep

/**
 * What the secondary driver quote's steps ask of the flow that shows them: moving on, the help
 * screens' continue and back, the bonus picker, editing the answers and the licence quote.
 */
interface ScreenContract : QuoteStep, DialogActionListener {

    fun pickBonus(preselectedBonus: Double?, onSelected: ((Double) -> Unit)?)

    fun onEdit()

    fun openQuote()
}
