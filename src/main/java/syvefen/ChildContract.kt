/*
 * Holds a child's numeric id together with a contract's string id.
 */
package syvefen

class ChildContract(val childId: Long, val contractId: String)
