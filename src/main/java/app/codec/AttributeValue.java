/*
 * Converts OpenTelemetry Attributes into protobuf KeyValue marshalers. fromAttributes walks the
 * attributes, and fromAttribute turns each key into bytes and picks a value marshaler by the key's
 * type. Each AttributeValue records its encoded size at construction, so MarshalerWithSize knows
 * it before d writes the key as field a and the value as field b.
 */
package app.codec;

import io.opentelemetry.api.internal.InternalAttributeKeyImpl;
import io.opentelemetry.exporter.internal.marshal.Marshaler;
import io.opentelemetry.exporter.internal.marshal.MarshalerUtil;
import io.opentelemetry.exporter.internal.marshal.MarshalerWithSize;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.proto.common.v1.internal.KeyValue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BiConsumer;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;

public final class AttributeValue extends MarshalerWithSize {
   private static final byte[] EMPTY_BYTES = new byte[0];
   /**
    * Returned for every empty input, so all such callers share this one zero-length array.
    */
   private static final AttributeValue[] EMPTY_ATTRIBUTES = new AttributeValue[0];
   private final byte[] key;
   private final Marshaler value;

   private AttributeValue(byte[] key, Marshaler value) {
      // The size is computed from the arguments because super must run before the fields are
      // assigned.
      super(sizeOf(key, value));
      this.key = key;
      this.value = value;
   }

   private static int sizeOf(byte[] key, Marshaler value) {
      return MarshalerUtil.g(KeyValue.a, key) + MarshalerUtil.k(KeyValue.b, value);
   }

   /**
    * An empty key uses the shared empty array. A InternalAttributeKeyImpl key supplies its bytes through c(). Any other
    * key is encoded as UTF-8.
    */
   private static AttributeValue fromAttribute(AttributeKey<?> attributeKey, Object attributeValue) {
      byte[] keyBytes;
      if (attributeKey.getKey().isEmpty()) {
         keyBytes = EMPTY_BYTES;
      } else if (attributeKey instanceof InternalAttributeKeyImpl) {
         keyBytes = ((InternalAttributeKeyImpl)attributeKey).c();
      } else {
         keyBytes = attributeKey.getKey().getBytes(StandardCharsets.UTF_8);
      }

      // Each value is cast to the type its key declares, so a mismatched value throws
      // ClassCastException. A null LONG, BOOLEAN or DOUBLE value throws NullPointerException when
      // it is unboxed for the primitive create methods.
      switch(attributeKey.getType()) {
      case STRING:
         return new AttributeValue(keyBytes, StringValue.create((String)attributeValue));
      case LONG:
         return new AttributeValue(keyBytes, LongValue.create((Long)attributeValue));
      case BOOLEAN:
         return new AttributeValue(keyBytes, BooleanValue.create((Boolean)attributeValue));
      case DOUBLE:
         return new AttributeValue(keyBytes, DoubleValue.create((Double)attributeValue));
      case STRING_ARRAY:
         return new AttributeValue(keyBytes, ListValue.createStrings((List)attributeValue));
      case LONG_ARRAY:
         return new AttributeValue(keyBytes, ListValue.createLongs((List)attributeValue));
      case BOOLEAN_ARRAY:
         return new AttributeValue(keyBytes, ListValue.createBooleans((List)attributeValue));
      case DOUBLE_ARRAY:
         return new AttributeValue(keyBytes, ListValue.createDoubles((List)attributeValue));
      default:
         throw new IllegalArgumentException("Unsupported attribute type.");
      }
   }

   public static AttributeValue[] fromAttributes(Attributes source) {
      if (source.isEmpty()) {
         return EMPTY_ATTRIBUTES;
      } else {
         AttributeValue[] attributes = new AttributeValue[source.size()];
         // The anonymous consumer carries its own counter, so entries fill slots 0, 1, 2 in the
         // order forEach visits them; two attributes give [first, second]. The array was sized
         // from size(), so forEach must visit exactly that many entries.
         source.forEach(new BiConsumer<AttributeKey<?>, Object>() {
            int index = 0;

            @Override
            public void accept(AttributeKey<?> attributeKey, Object attributeValue) {
               attributes[this.index++] = AttributeValue.fromAttribute(attributeKey, attributeValue);
            }
         });
         return attributes;
      }
   }

   @Override
   public void d(Serializer serializer) {
      // Written in the same fields and order that sizeOf counted, so the precomputed size matches
      // the bytes.
      serializer.h(KeyValue.a, this.key);
      serializer.c(KeyValue.b, this.value);
   }
}
