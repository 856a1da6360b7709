package app.codec;

import H70.b_2;
import O70.i_2;
import O70.j_2;
import O70.p_2;
import Z70.c_2;
import d80.g_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Keeps one encoded form per span in a static cache, so later calls for the same span reuse the
 * stored bytes.
 */
public final class SerializedSpan extends j_2 {
   private static final b_2<g_2, SerializedSpan> cache = new b_2.c_2<>();
   private final byte[] bytes;
   private final String key;

   private SerializedSpan(byte[] bytes, String key) {
      // Size is the length of the stored bytes, which d hands over as is.
      super(bytes.length);
      this.bytes = bytes;
      this.key = key;
   }

   public static SerializedSpan fromSpan(g_2 span) {
      b_2<g_2, SerializedSpan> spanCache = cache;
      SerializedSpan serialized = spanCache.d(span);
      if (serialized == null) {
         // Both strings are converted to bytes before the payload is built, so its size and its
         // written output come from the same bytes.
         byte[] firstBytes = i_2.q(span.e());
         byte[] secondBytes = i_2.q(span.g());
         AttributeValue[] attributes = AttributeValue.fromAttributes(span.d());
         SerializedSpan.SpanPayload payload = new SerializedSpan.SpanPayload(firstBytes, secondBytes, attributes);
         ByteArrayOutputStream stream = new ByteArrayOutputStream(payload.a());

         try {
            payload.b(stream);
         } catch (IOException e) {
            // Writing to an in-memory stream is not expected to fail. The checked exception is
            // rethrown unchecked, so fromSpan declares none.
            throw new UncheckedIOException("Serialization error, this is likely a bug in OpenTelemetry.", e);
         }

         String json = i_2.f(payload);
         serialized = new SerializedSpan(stream.toByteArray(), json);
         spanCache.f(span, serialized);
      }

      return serialized;
   }

   @Override
   public void d(p_2 serializer) {
      serializer.s(this.bytes, this.key);
   }

   /**
    * d must write the three fields in the same tags and order that sizeOf counts, or the declared
    * size will not match the output.
    */
   private static final class SpanPayload extends j_2 {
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
         return i_2.g(c_2.a, firstBytes) + i_2.g(c_2.b, secondBytes) + i_2.m(c_2.c, attributes);
      }

      @Override
      protected void d(p_2 serializer) {
         serializer.h(c_2.a, this.firstBytes);
         serializer.h(c_2.b, this.secondBytes);
         serializer.e(c_2.c, this.attributes);
      }
   }
}
