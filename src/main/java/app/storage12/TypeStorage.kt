/*
 * A Storage that exposes a mutable, nullable housing type and student-availability flag.
 */
package app.storage12

import housing.type.HousingType
import quote.status.Storage

interface TypeStorage : Storage {
  var type: HousingType?

  var isStudentAvailable: Boolean?
}
