/*
 * Shared read-write store for the chosen category and its sedentary flag.
 */
package app.renrilix.lormerix

import quote.status.Storage

interface LormeRixCategoryStorage : Storage {
    var value: LormeRixCategory?
    var isSedentary: Boolean?
}
