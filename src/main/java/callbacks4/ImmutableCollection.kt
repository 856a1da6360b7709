package callbacks4

/**
 * Marker interface that PlainListener and NestedListener extend.
 */
interface ImmutableCollection
