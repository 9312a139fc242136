package com.google.protobuf;

public final class z7_2 implements MessageInfo {

  private final ProtoSyntax syntax;
  private final boolean messageSetWireFormat;
  private final int[] checkInitialized;
  private final FieldInfo[] fields;
  private final MessageLite defaultInstance;

  /**
   * The arrays are stored as passed; this constructor makes no copy, so later changes by the
   * caller show through the getters.
   */
  public z7_2(
      ProtoSyntax syntax,
      boolean messageSetWireFormat,
      int[] checkInitialized,
      FieldInfo[] fields,
      Object defaultInstance) {
    this.syntax = syntax;
    this.messageSetWireFormat = messageSetWireFormat;
    this.checkInitialized = checkInitialized;
    this.fields = fields;
    // Only defaultInstance is null-checked here; the cast fails at construction if it is not a
    // MessageLite.
    this.defaultInstance = (MessageLite) Internal.checkNotNull(defaultInstance, "defaultInstance");
  }

  @Override
  public ProtoSyntax getSyntax() {
    return syntax;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return messageSetWireFormat;
  }

  @Override
  public MessageLite getDefaultInstance() {
    return defaultInstance;
  }

  /** Returns the field indexes that require an initialized check. */
  public int[] getCheckInitialized() {
    return checkInitialized;
  }

  /** Gets the known fields for the message. */
  public FieldInfo[] getFields() {
    return fields;
  }

  /** Creates a builder for type with fields. */
  public static StructuralMessageInfo.Builder newBuilder() {
    return new StructuralMessageInfo.Builder();
  }

  /** Creates a builder for type with fields. */
  public static StructuralMessageInfo.Builder newBuilder(int fieldCount) {
    return new StructuralMessageInfo.Builder(fieldCount);
  }
}
