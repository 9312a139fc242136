/*
 * Writes single values to an encoded form, mirroring Decoder: primitives, an enum as its index
 * within enumDescriptor, inline values, and whole objects through a SerializationStrategy.
 * Structures and collections are opened with beginStructure or encodeCollection, each returning a
 * CompositeEncoder.
 */
package app.serial;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface Encoder {
    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    CompositeEncoder encodeCollection(SerialDescriptor descriptor);

    void encodeDouble(double value);

    void encodeEnum(SerialDescriptor enumDescriptor, int index);

    void encodeFloat(float value);

    Encoder encodeInline(SerialDescriptor inlineDescriptor);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNotNullMark();

    void encodeNull();

    void encodeSerializableValue(SerializationStrategy serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    CompositeEncoder beginStructure(SerialDescriptor desc);

    SerializersModule getSerializersModule();
}
