/*
 * Serializes a SpanContext once into a Link message and caches the bytes per SpanContext. fromSpan
 * converts the values of e() and g() to byte arrays with MarshalerUtil.q and turns d() into
 * AttributeValue entries. SpanPayload writes these as Link fields a, b and c into a presized
 * stream. The bytes plus a string from MarshalerUtil.f are kept, and d emits both through
 * Serializer.s.
 */
package app.codec;

import io.opentelemetry.api.internal.WeakConcurrentMap;
import io.opentelemetry.exporter.internal.marshal.MarshalerUtil;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.proto.trace.v1.internal.Span.Link;
import io.opentelemetry.api.trace.SpanContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class SerializedSpan extends MarshalerWithSize {
   private static final WeakConcurrentMap<SpanContext, SerializedSpan> cache = new WeakConcurrentMap.c_2<>();
   private final byte[] bytes;
   private final String key;

   private SerializedSpan(byte[] bytes, String key) {
      // The size is the stored byte count, since the bytes are already encoded.
      super(bytes.length);
      this.bytes = bytes;
      this.key = key;
   }

   public static SerializedSpan fromSpan(SpanContext span) {
      WeakConcurrentMap<SpanContext, SerializedSpan> spanCache = cache;
      // A hit returns the cached instance; only a miss does the encoding below.
      SerializedSpan serialized = spanCache.d(span);
      if (serialized == null) {
         byte[] firstBytes = MarshalerUtil.q(span.e());
         byte[] secondBytes = MarshalerUtil.q(span.g());
         AttributeValue[] attributes = AttributeValue.fromAttributes(span.d());
         SerializedSpan.SpanPayload payload = new SerializedSpan.SpanPayload(firstBytes, secondBytes, attributes);
         // Presized to the payload's computed size from a().
         ByteArrayOutputStream stream = new ByteArrayOutputStream(payload.a());

         try {
            payload.b(stream);
         } catch (IOException e) {
            throw new UncheckedIOException("Serialization error, this is likely a bug in OpenTelemetry.", e);
         }

         String json = MarshalerUtil.f(payload);
         serialized = new SerializedSpan(stream.toByteArray(), json);
         // Cached so later calls with the same SpanContext skip serialization.
         spanCache.f(span, serialized);
      }

      return serialized;
   }

   @Override
   public void d(Serializer serializer) {
      serializer.s(this.bytes, this.key);
   }

   private static final class SpanPayload extends MarshalerWithSize {
      private final byte[] firstBytes;
      private final AttributeValue[] attributes;
      private final byte[] secondBytes;

      SpanPayload(byte[] firstBytes, byte[] secondBytes, AttributeValue[] attributes) {
         super(sizeOf(firstBytes, secondBytes, attributes));
         this.firstBytes = firstBytes;
         this.secondBytes = secondBytes;
         this.attributes = attributes;
      }

      private static int sizeOf(byte[] firstBytes, byte[] secondBytes, AttributeValue[] attributes) {
         // Each term matches one write in d, in the same field; changing one without the other
         // breaks the size.
         return MarshalerUtil.g(Link.a, firstBytes) + MarshalerUtil.g(Link.b, secondBytes) + MarshalerUtil.m(Link.c, attributes);
      }

      @Override
      protected void d(Serializer serializer) {
         serializer.h(Link.a, this.firstBytes);
         serializer.h(Link.b, this.secondBytes);
         serializer.e(Link.c, this.attributes);
      }
   }
}
