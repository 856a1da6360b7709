/*
 * Encodes a list of booleans, doubles, longs or strings as an AnyValue whose field e holds an
 * ArrayValue. createList wraps each element with the matching scalar marshaler, and ValueArray
 * repeats those under ArrayValue field a. Both layers compute their sizes when built, so d only
 * writes.
 */
package app.codec;

import io.opentelemetry.exporter.internal.marshal.Marshaler;
import io.opentelemetry.exporter.internal.marshal.MarshalerUtil;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;

import java.util.List;
import java.util.function.Function;
import io.opentelemetry.proto.common.v1.internal.AnyValue;
import io.opentelemetry.proto.common.v1.internal.ArrayValue;

final class ListValue extends MarshalerWithSize {
   private final Marshaler value;

   private ListValue(ValueArray array) {
      super(sizeOf(array));
      // Keeps the inner array so d can write it as a nested message whose length sizeOf already
      // counted.
      this.value = array;
   }

   private static int sizeOf(Marshaler marshaler) {
      return MarshalerUtil.k(AnyValue.e, marshaler);
   }

   static MarshalerWithSize createBooleans(List<Boolean> values) {
      return createList(values, BooleanValue::create);
   }

   static MarshalerWithSize createDoubles(List<Double> values) {
      return createList(values, DoubleValue::create);
   }

   static MarshalerWithSize createLongs(List<Long> values) {
      return createList(values, LongValue::create);
   }

   private static <T, M extends MarshalerWithSize> MarshalerWithSize createList(List<T> values, Function<T, M> factory) {
      // Builds one marshaler per element in list order; an empty list gives a zero-length array
      // but still an array value. A null element in a boolean, double or long list throws
      // NullPointerException when it is unboxed.
      int size = values.size();
      Marshaler[] marshalers = new Marshaler[size];

      for(int index = 0; index < size; ++index) {
         marshalers[index] = factory.apply(values.get(index));
      }

      return new ListValue(new ValueArray(marshalers));
   }

   static MarshalerWithSize createStrings(List<String> values) {
      return createList(values, StringValue::create);
   }

   @Override
   public void d(Serializer serializer) {
      serializer.c(AnyValue.e, this.value);
   }

   private static class ValueArray extends MarshalerWithSize {
      private final Marshaler[] values;

      private ValueArray(Marshaler[] values) {
         super(sizeOf(values));
         this.values = values;
      }

      private static int sizeOf(Marshaler[] values) {
         return MarshalerUtil.m(ArrayValue.a, values);
      }

      @Override
      public void d(Serializer serializer) {
         serializer.e(ArrayValue.a, this.values);
      }
   }
}
