/*
 * Final ClosableBase subclass adding nothing; its close is the inherited no-op.
 */
package app.closeable;

public final class ClosableSubclass extends ClosableBase {
}
