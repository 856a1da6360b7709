package encoding

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * [Encoder] writes serialized data.
 * Primitive values are written with the `encode*` methods, composite values through the [CompositeEncoder]
 * returned by [beginStructure] or [beginCollection].
 */
public interface Encoder {
    /**
     * Encodes a nullable [value] of type `T`.
     * If the [descriptor][SerialDescriptor.isNullable] of [serializer] is nullable, the value is handed to
     * [encodeSerializableValue] as it is. Otherwise `null` is written with [encodeNull], and a non-null value
     * is preceded by [encodeNotNullMark].
     */
    public fun <T : Any> encodeNullableSerializableValue(serializer: SerializationStrategy<T>, value: T?) {
        // A nullable descriptor means the serializer writes null itself, so no null marker or
        // not-null mark is added here.
        if (serializer.descriptor.isNullable) {
            // The unchecked cast only widens the type to accept null; the value goes to the
            // serializer unchanged.
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        } else {
            if (value == null) encodeNull()
            else {
                // The mark must precede the value so a reader can tell a present value from null;
                // by default it writes nothing.
                encodeNotNullMark()
                encodeSerializableValue(serializer, value)
            }
        }
    }

    /**
     * Returns the serializers module of this encoder.
     */
    public val serializersModule: SerializersModule

    /*
     * Primitives
     */

    /**
     * Encodes the primitive [value] of type `Boolean`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeBoolean(value: Boolean)

    /**
     * Encodes the primitive [value] of type `Byte`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeByte(value: Byte)

    /**
     * Encodes the primitive [value] of type `Short`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeShort(value: Short)

    /**
     * Encodes the primitive [value] of type `Int`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeInt(value: Int)

    /**
     * Encodes the primitive [value] of type `Long`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeLong(value: Long)

    /**
     * Encodes the primitive [value] of type `Float`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeFloat(value: Float)

    /**
     * Encodes the primitive [value] of type `Double`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeDouble(value: Double)

    /**
     * Encodes the primitive [value] of type `Char`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeChar(value: Char)

    /**
     * Encodes the primitive [value] of type `String`.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     */
    public fun encodeString(value: String)

    /**
     * Encodes the enum value of [enumDescriptor] with the given [index].
     */
    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    /*
     * Composites and collections
     */

    /**
     * Begins encoding of a composite value described by [descriptor] and
     * returns the [CompositeEncoder] that writes its elements.
     */
    public fun  beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * Begins encoding of a collection described by [descriptor].
     * By default [collectionSize] is ignored and [beginStructure] is used.
     */
    public fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int
    ): CompositeEncoder {
        // The size is dropped here, so a format that writes a length prefix has to override this
        // method.
        return beginStructure(descriptor)
    }

    /**
     * Encodes the `null` value.
     * @see [encodeSerializableValue]
     * @see [encodeNullableSerializableValue]
     * @see [encodeNotNullMark]
     */
    public fun encodeNull()

    /**
     * Serializes the non-nullable [value] of type [T] with the given [serializer].
     *
     * @see [encodeNullableSerializableValue]
     * @see [encodeNull]
     */
    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // The serializer calls back into this encoder's encode methods or beginStructure, which is
        // why this encoder is passed to it.
        serializer.serialize(this, value)
    }

    /**
     * Returns the encoder that writes a value of the inline class described by [descriptor].
     */
    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * Marks that a non-null value follows. Does nothing by default.
     * @see [encodeNull]
     */
    public fun encodeNotNullMark() {}
}
