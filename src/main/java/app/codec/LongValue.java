/*
 * Marshals one long as the AnyValue field c, fixing its size, the tag plus the encoded value, at
 * construction.
 */
package app.codec;

import io.opentelemetry.exporter.internal.marshal.CodedOutputStream;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.proto.common.v1.internal.AnyValue;

final class LongValue extends MarshalerWithSize {
   private final long value;

   private LongValue(long value) {
      super(sizeOf(value));
      this.value = value;
   }

   /**
    * The size must equal the tag length of AnyValue.c plus the value's encoded length.
    */
   private static int sizeOf(long value) {
      return AnyValue.c.e() + CodedOutputStream.h(value);
   }

   static MarshalerWithSize create(long value) {
      return new LongValue(value);
   }

   @Override
   public void d(Serializer serializer) {
      // Must write the same field that sizeOf measured, or the precomputed size no longer matches
      // the output.
      serializer.r(AnyValue.c, this.value);
   }
}
