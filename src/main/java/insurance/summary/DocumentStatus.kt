/*
 * A closed set of four status values for a summary document.
 */
package insurance.summary

enum class DocumentStatus {
    TEMPORARY,
    MISSING,
    OLD,
    OTHER
}
