/*
 * Holds a mutable transfer date that is null until assigned.
 */
package transferdate

import java.time.LocalDate

data class MelleRiaDateStorage(override var transferDate: LocalDate? = null) :
    TransferDateAccessor
