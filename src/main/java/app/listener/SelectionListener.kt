/*
 * Callbacks for selection, dismissal, tap and a suspending refresh, each given the originating
 * presentation view model.
 */
package app.listener

import tordania.PresentationViewModel

interface SelectionListener {
    fun onSelected(from: PresentationViewModel)

    fun onDismissed(from: PresentationViewModel)

    fun onTapped(from: PresentationViewModel)

    suspend fun onRefresh(from: PresentationViewModel)
}
