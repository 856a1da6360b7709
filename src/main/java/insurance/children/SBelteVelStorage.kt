/*
 * Creates ChildData(0) to ChildData(n-1) at construction; children lies outside the data class
 * constructor, so equality compares only the count.
 */
package insurance.children

import child.ChildData

data class SBelteVelStorage (
    private val numberOfChildren: Int,
): InsuranceStorage {

    override var children : List<ChildData> = listOf()

    init {
        val list = mutableListOf<ChildData>()
        repeat(numberOfChildren) {
            list += ChildData(it)
        }
        children = list
    }

}
