package app.codec;

import io.opentelemetry.exporter.internal.marshal.CodedOutputStream;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.proto.common.v1.internal.AnyValue;

final class DoubleValue extends MarshalerWithSize {
   private final double value;

   private DoubleValue(double value) {
      super(sizeOf(value));
      this.value = value;
   }

   /**
    * The size must match what d writes: the tag length of AnyValue.d plus the value's encoded
    * length.
    */
   private static int sizeOf(double value) {
      return AnyValue.d.e() + CodedOutputStream.d(value);
   }

   static MarshalerWithSize create(double value) {
      return new DoubleValue(value);
   }

   @Override
   public void d(Serializer serializer) {
      serializer.m(AnyValue.d, this.value);
   }
}
