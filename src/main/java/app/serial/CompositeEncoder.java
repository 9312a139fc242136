/*
 * Writes the elements of one structured value, mirroring CompositeDecoder with one typed method
 * per primitive plus inline and serializable elements, each addressed by descriptor and element
 * index. An instance comes from Encoder.beginStructure or encodeCollection and is closed with
 * endStructure.
 */
package app.serial;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface CompositeEncoder {
    void encodeBooleanElement(SerialDescriptor desc, int index, boolean value);

    void encodeByteElement(SerialDescriptor desc, int index, byte value);

    void encodeCharElement(SerialDescriptor desc, int index, char value);

    void encodeDoubleElement(SerialDescriptor desc, int index, double value);

    void encodeFloatElement(SerialDescriptor desc, int index, float value);

    Encoder encodeInlineElement(SerialDescriptor desc, int index);

    void encodeLongElement(SerialDescriptor desc, int index, long value);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void encodeShortElement(SerialDescriptor desc, int index, short value);

    /**
     * Unlike most element methods, this and encodeIntElement take index and value first and the
     * descriptor last.
     */
    void encodeStringElement(int index, String value, SerialDescriptor desc);

    void endStructure(SerialDescriptor desc);

    boolean j(SerialDescriptor desc);

    void encodeIntElement(int index, int value, SerialDescriptor desc);
}
