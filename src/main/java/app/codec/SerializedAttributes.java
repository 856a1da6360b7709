/*
 * Serializes a span's attributes once into KeyValueList bytes and caches the result per SpanData,
 * so later calls for the same span reuse it. fromSpanData builds an AttributesPayload from
 * AttributeValue.fromAttributes, writes it to a presized stream, and keeps the bytes together with
 * a string from MarshalerUtil.f. d then emits both through Serializer.s.
 */
package app.codec;

import io.opentelemetry.api.internal.WeakConcurrentMap;
import io.opentelemetry.exporter.internal.marshal.MarshalerUtil;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.sdk.trace.data.SpanData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import io.opentelemetry.proto.common.v1.internal.KeyValueList;

public final class SerializedAttributes extends MarshalerWithSize {
   private static final WeakConcurrentMap<SpanData, SerializedAttributes> cache = new WeakConcurrentMap.c_2<>();
   private final byte[] bytes;
   private final String key;

   private SerializedAttributes(byte[] bytes, String key) {
      // The size is just the stored byte count, because the bytes are already encoded.
      super(bytes.length);
      this.bytes = bytes;
      this.key = key;
   }

   public static SerializedAttributes fromSpanData(SpanData spanData) {
      WeakConcurrentMap<SpanData, SerializedAttributes> attributesCache = cache;
      SerializedAttributes serialized = attributesCache.d(spanData);
      if (serialized == null) {
         AttributesPayload payload = new AttributesPayload(AttributeValue.fromAttributes(spanData.f()));
         // Presized to the payload's computed size, so the buffer should not need to grow.
         ByteArrayOutputStream stream = new ByteArrayOutputStream(payload.a());

         try {
            payload.b(stream);
         } catch (IOException e) {
            // The checked IOException from b is rethrown unchecked, so callers need no throws
            // clause.
            throw new UncheckedIOException("Serialization error, this is likely a bug in OpenTelemetry.", e);
         }

         serialized = new SerializedAttributes(stream.toByteArray(), MarshalerUtil.f(payload));
         // Stored after a miss; a later call with the same SpanData returns this instance without
         // serializing again.
         attributesCache.f(spanData, serialized);
      }

      return serialized;
   }

   @Override
   public void d(Serializer serializer) {
      serializer.s(this.bytes, this.key);
   }

   private static final class AttributesPayload extends MarshalerWithSize {
      private final AttributeValue[] attributes;

      private AttributesPayload(AttributeValue[] attributes) {
         super(sizeOf(attributes));
         this.attributes = attributes;
      }

      private static int sizeOf(AttributeValue[] attributes) {
         return MarshalerUtil.m(KeyValueList.a, attributes);
      }

      @Override
      protected void d(Serializer serializer) {
         serializer.e(KeyValueList.a, this.attributes);
      }
   }
}
