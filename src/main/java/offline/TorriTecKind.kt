/*
 * Kinds of offline choice; each lowercased name gives a choice's default testId.
 */
package offline

enum class TorriTecKind {
    Assistance,
    Document,
}
