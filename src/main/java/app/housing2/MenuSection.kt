/*
 * Four menu sections, each carrying the lowercase string held in value.
 */
package app.housing2

enum class MenuSection(val value: String) {
    New("new"),
    Home("home"),
    Help("help"),
    Documents("documents")
}
