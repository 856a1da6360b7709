package app.codec;

import O70.d_2;
import O70.j_2;
import O70.p_2;

final class BooleanValue extends j_2 {
   private final boolean value;

   private BooleanValue(boolean value) {
      super(sizeOf(value));
      this.value = value;
   }

   /**
    * The size must match what d writes: the tag length of Z70.a_2.b plus the value's encoded
    * length.
    */
   private static int sizeOf(boolean value) {
      return Z70.a_2.b.e() + d_2.b(value);
   }

   static j_2 create(boolean value) {
      return new BooleanValue(value);
   }

   @Override
   public void d(p_2 serializer) {
      serializer.k(Z70.a_2.b, this.value);
   }
}
