package app.codec;

import O70.d_2;
import O70.j_2;
import O70.p_2;

final class LongValue extends j_2 {
   private final long value;

   private LongValue(long value) {
      super(sizeOf(value));
      this.value = value;
   }

   /**
    * The size must equal the tag length of Z70.a_2.c plus the value's encoded length.
    */
   private static int sizeOf(long value) {
      return Z70.a_2.c.e() + d_2.h(value);
   }

   static j_2 create(long value) {
      return new LongValue(value);
   }

   @Override
   public void d(p_2 serializer) {
      serializer.r(Z70.a_2.c, this.value);
   }
}
