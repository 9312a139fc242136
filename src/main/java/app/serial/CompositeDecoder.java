/*
 * Reads the elements of one structured value, with each typed method taking the structure's
 * descriptor and the element's position in it. A caller obtains it from Decoder.beginStructure and
 * loops on decodeElementIndex to learn which element comes next. It decodes that element with the
 * matching typed method and calls endStructure once done.
 */
package app.serial;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface CompositeDecoder {
    boolean decodeBooleanElement(SerialDescriptor desc, int index);

    byte decodeByteElement(SerialDescriptor desc, int index);

    char decodeCharElement(SerialDescriptor desc, int index);

    double decodeDoubleElement(SerialDescriptor desc, int index);

    /**
     * Drives the read loop by returning the position within desc of the next element to decode.
     */
    int decodeElementIndex(SerialDescriptor desc);

    float decodeFloatElement(SerialDescriptor desc, int index);

    Decoder decodeInlineElement(SerialDescriptor desc, int index);

    int decodeIntElement(SerialDescriptor desc, int index);

    long decodeLongElement(SerialDescriptor desc, int index);

    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    void l();

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    short decodeShortElement(SerialDescriptor desc, int index);

    String decodeStringElement(SerialDescriptor desc, int index);

    void endStructure(SerialDescriptor desc);

    SerializersModule getSerializersModule();
}
