/*
 * Extends EvdaVoStorage with a mutable, nullable transfer date.
 */
package transferdate

import contract.termination3.EvdaVoStorage
import java.time.LocalDate

interface TransferDateAccessor : EvdaVoStorage {
    var transferDate: LocalDate?
}
