package app.codec;

import io.opentelemetry.exporter.internal.marshal.CodedOutputStream;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.proto.common.v1.internal.AnyValue;

final class BooleanValue extends MarshalerWithSize {
   private final boolean value;

   private BooleanValue(boolean value) {
      super(sizeOf(value));
      this.value = value;
   }

   /**
    * The size must match what d writes: the tag length of AnyValue.b plus the value's encoded
    * length.
    */
   private static int sizeOf(boolean value) {
      return AnyValue.b.e() + CodedOutputStream.b(value);
   }

   static MarshalerWithSize create(boolean value) {
      return new BooleanValue(value);
   }

   @Override
   public void d(Serializer serializer) {
      serializer.k(AnyValue.b, this.value);
   }
}
