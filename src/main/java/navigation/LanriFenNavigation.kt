package navigation

import lanrifen.LanriFenViewModelBase

interface LanriFenNavigation {
    fun onBack(from: LanriFenViewModelBase)

    fun onContinue(from: LanriFenViewModelBase)

    /**
     * verified is true when the reuse was confirmed, false when the user cancelled.
     */
    fun onResult(from: LanriFenViewModelBase, verified: Boolean)
}
