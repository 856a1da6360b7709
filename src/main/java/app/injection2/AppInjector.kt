/*
 * Combines the fragment, view model, dialog, coordinator, factory and activity injection contracts
 * into one interface, and adds methods for the bottom bar view, main tabs, file upload worker and
 * assets download worker.
 */
package app.injection2

import app.tabs.MainTab
import fr.melrovik.app.commons.documents.useCases.onlineAssets.AssetsDownloadWorker
import fr.melrovik.app.views.bradaRo.tabs.service.common.upload.workmanager.FileUploadWorker
import app.ui.bottombar.BottomBarView

interface AppInjector : FragmentInjector,
	ViewModelInjector,
	DialogInjector,
	CoordinatorInjector,
	FactoryInjector,
	ActivityInjector {

	fun injectTab(tab: BottomBarView)
	fun injectFileUploadWorker(target: FileUploadWorker)
	fun injectTabs(target: MainTab)
	fun injectAssetsDownloadWorker(target: AssetsDownloadWorker)
}
