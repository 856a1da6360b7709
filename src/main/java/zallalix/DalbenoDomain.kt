/*
 * Domain model whose only field is the current status.
 */
package zallalix

data class DalbenoDomain(val status: DalbenoStatusDomain)
