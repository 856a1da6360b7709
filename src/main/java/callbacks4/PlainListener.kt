/*
 * Declares a member-less interface usable wherever an ImmutableCollection is expected.
 */
package callbacks4

interface PlainListener : ImmutableCollection
