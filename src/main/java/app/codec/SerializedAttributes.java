package app.codec;

import H70.b_2;
import O70.i_2;
import O70.j_2;
import O70.p_2;
import v80.c_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Keeps one encoded form per span data object in a static cache, so repeated calls reuse the
 * stored bytes.
 */
public final class SerializedAttributes extends j_2 {
   private static final b_2<c_2, SerializedAttributes> cache = new b_2.c_2<>();
   private final byte[] bytes;
   private final String key;

   private SerializedAttributes(byte[] bytes, String key) {
      super(bytes.length);
      this.bytes = bytes;
      this.key = key;
   }

   public static SerializedAttributes fromSpanData(c_2 spanData) {
      b_2<c_2, SerializedAttributes> attributesCache = cache;
      SerializedAttributes serialized = attributesCache.d(spanData);
      if (serialized == null) {
         // The payload holds only the converted attributes; an empty attribute set yields an empty
         // array.
         AttributesPayload payload = new AttributesPayload(AttributeValue.fromAttributes(spanData.f()));
         ByteArrayOutputStream stream = new ByteArrayOutputStream(payload.a());

         try {
            payload.b(stream);
         } catch (IOException e) {
            // Writing to an in-memory stream is not expected to fail, so the checked exception is
            // rethrown unchecked.
            throw new UncheckedIOException("Serialization error, this is likely a bug in OpenTelemetry.", e);
         }

         // The bytes come from the stream just written; the key is computed from the same payload.
         serialized = new SerializedAttributes(stream.toByteArray(), i_2.f(payload));
         attributesCache.f(spanData, serialized);
      }

      return serialized;
   }

   @Override
   public void d(p_2 serializer) {
      serializer.s(this.bytes, this.key);
   }

   private static final class AttributesPayload extends j_2 {
      private final AttributeValue[] attributes;

      private AttributesPayload(AttributeValue[] attributes) {
         super(sizeOf(attributes));
         this.attributes = attributes;
      }

      private static int sizeOf(AttributeValue[] attributes) {
         return i_2.m(a80.a_2.a, attributes);
      }

      @Override
      protected void d(p_2 serializer) {
         serializer.e(a80.a_2.a, this.attributes);
      }
   }
}
