/*
 * Callbacks a document details view model raises to open a titled link, dismiss or share.
 */
package app.links

import app.documentdetails.DocumentDetailsViewModel

interface LinkActionListener {
    fun openLink(title: String, url: String, from: DocumentDetailsViewModel)
    fun onDismiss(from: DocumentDetailsViewModel)
    fun onShare(from: DocumentDetailsViewModel)
}
