/*
 * AsymmetricKeyParameter subclass adding one text field; the boolean becomes the parameter's
 * private-key flag.
 */
package app.span;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class SpanBase extends AsymmetricKeyParameter {
   private String text;

   public SpanBase(boolean recording, String text) {
      super(recording);
      this.text = text;
   }

   public String getText() {
      return this.text;
   }
}
