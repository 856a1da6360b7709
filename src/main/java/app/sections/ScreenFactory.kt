/*
 * Builds the offline documents screen. A local document store on the Wallet directory and the
 * database back a repository. The repository is wrapped as a profile source for a
 * DocumentViewModel, and the fragment is created from that view model and the tracker.
 */
package app.sections

import android.content.Context
import analytics.EventHandler
import app.database.AppDatabase
import app.document.presenter.DocumentViewModel
import app.documents3.DocumentRepositoryImpl
import app.offlinedocuments.OfflineDocumentsFragment
import app.profile.delegate.DelegatingProfileSource
import document2.DocumentFiller
import storage.LocalDocumentStore

class ScreenFactory(private val database: AppDatabase, private val context: Context, private var tracker: EventHandler) {
  /**
   * The navigation argument may be null and is passed to the view model as it is. Every call
   * creates a new store, repository and view model.
   */
  fun createScreen(navigation: DocumentFiller?): OfflineDocumentsFragment {
    val store = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)
    val repository = DocumentRepositoryImpl(database, store)
    val profileSource = DelegatingProfileSource(repository)
    val viewModel = DocumentViewModel(navigation, profileSource)
    return OfflineDocumentsFragment.create(viewModel, tracker)
  }
}
