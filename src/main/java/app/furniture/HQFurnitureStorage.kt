package app.furniture

import furniture.FurnishedOption

/**
 * Allow to have furniture in storage
 */
data class HQFurnitureStorage(
  override var furniture: FurnishedOption?
) : FurnitureHolder
