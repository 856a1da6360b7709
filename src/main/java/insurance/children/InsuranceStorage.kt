/*
 * Storage that also exposes a list of child entries.
 */
package insurance.children

import quote.status.Storage
import child.ChildData

interface InsuranceStorage: Storage {
    val children : List<ChildData>
}
