/*
 * Declares the view model injection that AppInjector inherits, taking deletion.DeletionViewModel.
 */
package app.injection2

import deletion.DeletionViewModel

interface ViewModelInjector {

	fun injectAdViewModel(target: DeletionViewModel)
}
