/*
 * Lists the two visibility states: private and public.
 */
package accident.goodowner

enum class Visibility {
    Private,
    Public
}
