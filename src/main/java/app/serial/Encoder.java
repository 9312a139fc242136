package app.serial;

import app.model.g_2;

public interface Encoder {
    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    CompositeEncoder encodeCollection(g_2 descriptor);

    void encodeDouble(double value);

    /**
     * An enum value is written as its index within enumDescriptor.
     */
    void encodeEnum(g_2 enumDescriptor, int index);

    void encodeFloat(float value);

    Encoder encodeInline(g_2 inlineDescriptor);

    void encodeInt(int value);

    void encodeLong(long value);

    /**
     * Written before a present nullable value, while encodeNull marks an absent one, so the
     * decoder can tell them apart.
     */
    void encodeNotNullMark();

    void encodeNull();

    void encodeSerializableValue(og.c_2 serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    /**
     * Returns the writer for a structure's elements, which must be closed with its endStructure.
     */
    CompositeEncoder beginStructure(g_2 desc);

    ug.a_2 getSerializersModule();
}
