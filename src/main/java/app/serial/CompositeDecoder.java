package app.serial;

import app.model.g_2;

import rg.g1_2;

/**
 * Reads one structure's elements by index. Every use starts with Decoder.beginStructure and ends
 * with endStructure.
 */
public interface CompositeDecoder {
    boolean decodeBooleanElement(g_2 desc, int index);

    byte decodeByteElement(g1_2 desc, int index);

    char decodeCharElement(g1_2 desc, int index);

    double decodeDoubleElement(g_2 desc, int index);

    /**
     * Reports which element comes next, so callers read fields in the order the input gives them.
     */
    int decodeElementIndex(g_2 desc);

    float decodeFloatElement(g_2 desc, int index);

    Decoder decodeInlineElement(g1_2 desc, int index);

    int decodeIntElement(g_2 desc, int index);

    long decodeLongElement(g_2 desc, int index);

    /**
     * Nullable variant of decodeSerializableElement. previousValue is passed with the read.
     */
    Object decodeNullableSerializableElement(g_2 descriptor, int index, og.b_2 deserializer, Object previousValue);

    void l();

    Object decodeSerializableElement(g_2 descriptor, int index, og.c_2 deserializer, Object previousValue);

    short decodeShortElement(g1_2 desc, int index);

    String decodeStringElement(g_2 desc, int index);

    void endStructure(g_2 desc);

    ug.a_2 getSerializersModule();
}
