/*
 * Declares two member-less interfaces extending ImmutableCollection, one nested inside another.
 */
package callbacks4

interface NestedListener : ImmutableCollection {

    interface NestedListenerBase : ImmutableCollection
}
