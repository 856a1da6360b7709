/*
 * Declares one contract: any implementing type exposes a string id.
 */
package acquisition.type

interface Identifiable {
    val id: String
}
