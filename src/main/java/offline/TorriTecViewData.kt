/*
 * One offline choice item; testId defaults to the kind's lowercased name, for example assistance.
 */
package offline

data class TorriTecViewData(
    val title: Int,
    val leftImage: Int,
    val type: TorriTecKind,
    val testId: String = type.name.lowercase()
)
