/*
 * Reads single values from an encoded form: one method per primitive, enums as an index within a
 * descriptor, nested values through a DeserializationStrategy, and structures through
 * beginStructure, which returns a CompositeDecoder.
 */
package app.serial;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface Decoder {
    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    int decodeEnum(SerialDescriptor enumDescriptor);

    double decodeDouble();

    float decodeFloat();

    Decoder decodeInline(SerialDescriptor inlineDescriptor);

    int decodeInt();

    long decodeLong();

    boolean decodeNotNullMark();

    void decodeNull();

    Object decodeSerializableValue(DeserializationStrategy deserializer);

    short decodeShort();

    String decodeString();

    CompositeDecoder beginStructure(SerialDescriptor desc);

    SerializersModule getSerializersModule();
}
