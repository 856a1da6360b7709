/*
 * Receives which quit dialog button was tapped: quit, chat or save.
 */
package app.quote.choice

interface ChoiceCallback  {
    fun onQuit()
    fun onChat()
    fun onSave()
}
