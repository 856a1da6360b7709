package app.codec;

import A70.k_2;
import O70.f_2;
import O70.i_2;
import O70.j_2;
import O70.p_2;
import Z70.d_2;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * One key/value pair: the key as bytes plus a typed value marshaler.
 */
public final class AttributeValue extends j_2 {
   private static final byte[] EMPTY_BYTES = new byte[0];
   private static final AttributeValue[] EMPTY_ATTRIBUTES = new AttributeValue[0];
   private final byte[] key;
   private final f_2 value;

   private AttributeValue(byte[] key, f_2 value) {
      super(sizeOf(key, value));
      this.key = key;
      this.value = value;
   }

   private static int sizeOf(byte[] key, f_2 value) {
      return i_2.g(d_2.a, key) + i_2.k(d_2.b, value);
   }

   /**
    * An empty key uses the shared empty array. A k_2 key supplies its bytes through c(). Any other
    * key is encoded as UTF-8.
    */
   private static AttributeValue fromAttribute(z70.f_2<?> attributeKey, Object attributeValue) {
      byte[] keyBytes;
      if (attributeKey.getKey().isEmpty()) {
         keyBytes = EMPTY_BYTES;
      } else if (attributeKey instanceof k_2) {
         keyBytes = ((k_2)attributeKey).c();
      } else {
         keyBytes = attributeKey.getKey().getBytes(StandardCharsets.UTF_8);
      }

      // The value is cast according to the key's declared type. A value of another type throws
      // ClassCastException, and a null LONG, BOOLEAN or DOUBLE throws on unboxing.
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
         // An unsupported type aborts the whole fromAttributes call, not just this one entry.
         throw new IllegalArgumentException("Unsupported attribute type.");
      }
   }

   public static AttributeValue[] fromAttributes(z70.i_2 source) {
      // Empty input always returns the one shared empty array, not a new one.
      if (source.isEmpty()) {
         return EMPTY_ATTRIBUTES;
      } else {
         // The array is sized from size(), so forEach must visit exactly that many entries.
         // Otherwise the index overruns or leaves null slots.
         AttributeValue[] attributes = new AttributeValue[source.size()];
         source.forEach(new BiConsumer<z70.f_2<?>, Object>() {
            // The counter lives in the anonymous class because a local variable captured by a
            // lambda cannot be incremented.
            int index = 0;

            @Override
            public void accept(z70.f_2<?> attributeKey, Object attributeValue) {
               attributes[this.index++] = AttributeValue.fromAttribute(attributeKey, attributeValue);
            }
         });
         return attributes;
      }
   }

   @Override
   public void d(p_2 serializer) {
      // The key is written before the value, matching the tags that sizeOf counts.
      serializer.h(d_2.a, this.key);
      serializer.c(d_2.b, this.value);
   }
}
