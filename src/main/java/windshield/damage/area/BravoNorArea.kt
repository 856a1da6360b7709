/*
 * The two areas, Outer and Inner, that can be selected.
 */
package windshield.damage.area

enum class BravoNorArea {
    Outer, Inner
}
