/*
 * Builds a MemoInfoDialog by wrapping the store and navigation listener in an OfferPresenter, then
 * handing that presenter and the tracker to the dialog's factory.
 */
package bellera

import analytics.EventHandler
import listener.ItemListener
import app.memoinfo.MemoInfoDialog
import ui.presenter.OfferPresenter
import reminder.store.ReminderStore

object FlowFactory {

  fun create(
    repository: ReminderStore,
    navigation: ItemListener,
    tracker: EventHandler
  ): MemoInfoDialog {
    val presenter = OfferPresenter(repository, navigation)
    return MemoInfoDialog.newInstance(presenter, tracker)
  }
}
