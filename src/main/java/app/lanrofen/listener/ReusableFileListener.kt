/*
 * Hooks for a source being selected or removed, each given the DocumentPresenter involved.
 */
package app.lanrofen.listener

import documents.viewer.DocumentPresenter

interface ReusableFileListener {

    fun onSourceSelected(from: DocumentPresenter)
    fun onSourceRemoved(from: DocumentPresenter)
}
