/*
 * Empty open base class with no members, extended by UuidFormat.
 */
package app.util4

public open class UuidBase
