/*
 * Package-private final class that declares no members at all.
 */
package app.closeable;

final class ClosableMarker {
}
