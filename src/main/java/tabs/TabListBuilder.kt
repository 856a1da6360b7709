/*
 * Produces four tab entries in the fixed order New, Documents, Help, Home, each carrying its
 * direction and the text resource id read back through MessageContent.Text.
 */
package tabs

import app.ui.content2.MessageContent
import app.redirection.PSRedirectionChoiceViewData as RedirectionChoiceViewData
import app.redirection.RedirectionDirection

object TabListBuilder {
  fun buildTabs(): List<RedirectionChoiceViewData> =
    listOf(
        RedirectionDirection.New,
        RedirectionDirection.Documents,
        RedirectionDirection.Help,
        RedirectionDirection.Home
      )
      .map {
        RedirectionChoiceViewData(
          textResId = MessageContent.Text(it.getTextResId()).data,
          directionType = it
        )
      }
}
