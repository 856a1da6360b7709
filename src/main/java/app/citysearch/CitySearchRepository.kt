/*
 * Marks city search as a TreeView without adding any members of its own.
 */
package app.citysearch

import app.tree.TreeView

interface CitySearchRepository: TreeView
