package app.codec;

import O70.f_2;
import O70.i_2;
import O70.j_2;
import O70.p_2;

import java.util.List;
import java.util.function.Function;

/**
 * Marshals a list of same-typed values. The elements go into a nested ValueArray, which this
 * object writes as a single field.
 */
final class ListValue extends j_2 {
   private final f_2 value;

   /**
    * Size is computed from the array before the field is set, so it depends only on the argument.
    */
   private ListValue(ValueArray array) {
      super(sizeOf(array));
      this.value = array;
   }

   private static int sizeOf(f_2 marshaler) {
      return i_2.k(Z70.a_2.e, marshaler);
   }

   static j_2 createBooleans(List<Boolean> values) {
      return createList(values, BooleanValue::create);
   }

   static j_2 createDoubles(List<Double> values) {
      return createList(values, DoubleValue::create);
   }

   static j_2 createLongs(List<Long> values) {
      return createList(values, LongValue::create);
   }

   /**
    * Builds one marshaler per element, in list order; an empty list gives an empty array. For
    * boolean, double and long lists, a null element throws on unboxing.
    */
   private static <T, M extends j_2> j_2 createList(List<T> values, Function<T, M> factory) {
      int size = values.size();
      f_2[] marshalers = new f_2[size];

      for(int index = 0; index < size; ++index) {
         marshalers[index] = factory.apply(values.get(index));
      }

      return new ListValue(new ValueArray(marshalers));
   }

   static j_2 createStrings(List<String> values) {
      return createList(values, StringValue::create);
   }

   @Override
   public void d(p_2 serializer) {
      serializer.c(Z70.a_2.e, this.value);
   }

   /**
    * Size is fixed from the elements in the constructor, so the array must not change afterwards.
    */
   private static class ValueArray extends j_2 {
      private final f_2[] values;

      private ValueArray(f_2[] values) {
         super(sizeOf(values));
         this.values = values;
      }

      private static int sizeOf(f_2[] values) {
         return i_2.m(Z70.b_2.a, values);
      }

      @Override
      public void d(p_2 serializer) {
         serializer.e(Z70.b_2.a, this.values);
      }
   }
}
