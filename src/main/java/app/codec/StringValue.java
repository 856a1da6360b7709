/*
 * Marshals one string as the AnyValue field a. create converts the string to bytes once, so sizeOf
 * and d work from the same array and the recorded size matches what is written. The constructor is
 * private, so create is the only way in.
 */
package app.codec;

import io.opentelemetry.exporter.internal.marshal.CodedOutputStream;
import io.opentelemetry.exporter.internal.marshal.MarshalerUtil;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.proto.common.v1.internal.AnyValue;

final class StringValue extends MarshalerWithSize {
   private final byte[] bytes;

   private StringValue(byte[] bytes) {
      super(sizeOf(bytes));
      this.bytes = bytes;
   }

   private static int sizeOf(byte[] bytes) {
      return AnyValue.a.e() + CodedOutputStream.c(bytes);
   }

   static MarshalerWithSize create(String value) {
      return new StringValue(MarshalerUtil.q(value));
   }

   @Override
   public void d(Serializer serializer) {
      serializer.w(AnyValue.a, this.bytes);
   }
}
