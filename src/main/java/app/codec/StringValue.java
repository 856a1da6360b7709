package app.codec;

import O70.d_2;
import O70.i_2;
import O70.j_2;
import O70.p_2;

final class StringValue extends j_2 {
   private final byte[] bytes;

   private StringValue(byte[] bytes) {
      super(sizeOf(bytes));
      this.bytes = bytes;
   }

   private static int sizeOf(byte[] bytes) {
      return Z70.a_2.a.e() + d_2.c(bytes);
   }

   /**
    * The string is converted to bytes once, so sizing and writing use the same bytes.
    */
   static j_2 create(String value) {
      return new StringValue(i_2.q(value));
   }

   @Override
   public void d(p_2 serializer) {
      serializer.w(Z70.a_2.a, this.bytes);
   }
}
