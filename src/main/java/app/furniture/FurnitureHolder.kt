package app.furniture

import furniture.FurnishedOption
import quote.status.Storage

/**
 * Allow to have furniture in storage
 */
interface FurnitureHolder : Storage {
  /**
   * This is nullable, so readers must handle a storage with no option set.
   */
  var furniture: FurnishedOption?
}
