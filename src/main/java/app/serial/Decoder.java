package app.serial;

import app.model.g_2;

public interface Decoder {
    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    int decodeEnum(g_2 enumDescriptor);

    double decodeDouble();

    float decodeFloat();

    Decoder decodeInline(g_2 inlineDescriptor);

    int decodeInt();

    long decodeLong();

    /**
     * Tells whether a nullable value is present; decodeNull reads the absent case.
     */
    boolean decodeNotNullMark();

    void decodeNull();

    Object decodeSerializableValue(og.b_2 deserializer);

    short decodeShort();

    String decodeString();

    /**
     * Returns the reader for a structure's elements, which must be closed with its endStructure.
     */
    CompositeDecoder beginStructure(g_2 desc);

    ug.a_2 getSerializersModule();
}
