package app.serial;

import app.model.g_2;

import rg.g1_2;

/**
 * Writes one structure's elements by index, closed by endStructure.
 */
public interface CompositeEncoder {
    void encodeBooleanElement(g_2 desc, int index, boolean value);

    void encodeByteElement(g1_2 desc, int index, byte value);

    void encodeCharElement(g1_2 desc, int index, char value);

    void encodeDoubleElement(g_2 desc, int index, double value);

    void encodeFloatElement(g_2 desc, int index, float value);

    Encoder encodeInlineElement(g1_2 desc, int index);

    void encodeLongElement(g_2 desc, int index, long value);

    /**
     * Nullable variant; accepts a null value where encodeSerializableElement expects one.
     */
    void encodeNullableSerializableElement(g_2 descriptor, int index, og.c_2 serializer, Object value);

    void encodeSerializableElement(g_2 descriptor, int index, og.c_2 serializer, Object value);

    void encodeShortElement(g1_2 desc, int index, short value);

    /**
     * String and int elements take index and value first and the descriptor last, unlike the other
     * methods.
     */
    void encodeStringElement(int index, String value, g_2 desc);

    void endStructure(g_2 desc);

    boolean j(g_2 desc);

    void encodeIntElement(int index, int value, g_2 desc);
}
