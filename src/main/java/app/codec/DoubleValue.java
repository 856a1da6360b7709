package app.codec;

import O70.d_2;
import O70.j_2;
import O70.p_2;

final class DoubleValue extends j_2 {
   private final double value;

   private DoubleValue(double value) {
      super(sizeOf(value));
      this.value = value;
   }

   /**
    * The size must match what d writes: the tag length of Z70.a_2.d plus the value's encoded
    * length.
    */
   private static int sizeOf(double value) {
      return Z70.a_2.d.e() + d_2.d(value);
   }

   static j_2 create(double value) {
      return new DoubleValue(value);
   }

   @Override
   public void d(p_2 serializer) {
      serializer.m(Z70.a_2.d, this.value);
   }
}
