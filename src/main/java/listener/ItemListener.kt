/*
 * Two callbacks for add and remove events, each receiving the BasePresenter the event comes from.
 */
package listener

import ui.presenter.BasePresenter

interface ItemListener {
    fun onAdded(from: BasePresenter)

    fun onRemoved(from: BasePresenter)
}
