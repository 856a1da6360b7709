/*
 * A stateless, concrete subclass of the sealed SealedPopBase.
 */
package fragnav.pop

class SealedPopImpl : SealedPopBase()
