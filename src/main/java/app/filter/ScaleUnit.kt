/*
 * Lists the two units a value filter can be measured in.
 */
package app.filter

enum class ScaleUnit{
    Year,
    SquareMeter
}
