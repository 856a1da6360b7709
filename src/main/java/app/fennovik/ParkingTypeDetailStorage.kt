/*
 * Mutable holder for the two answers, each null until given.
 */
package app.fennovik

import quote.status.Storage

data class CParkingTypeDetailStorage(
  var isClosed: Boolean? = null,
  var isCovered: Boolean? = null,
) : Storage
