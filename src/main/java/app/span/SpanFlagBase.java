/*
 * AsymmetricKeyParameter subclass whose constructor forwards only the boolean, as the private-key
 * flag.
 */
package app.span;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class SpanFlagBase extends AsymmetricKeyParameter {
   public SpanFlagBase(boolean recording, SpanContextHolder contextHolder) {
      super(recording);
   }
}
