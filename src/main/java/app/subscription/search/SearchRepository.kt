/*
 * Search sources implement this interface and take their whole contract from TreeView.
 */
package app.subscription.search

import app.tree.TreeView

interface SearchRepository : TreeView {

}
