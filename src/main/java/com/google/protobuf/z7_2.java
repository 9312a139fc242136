package com.google.protobuf;

public final class z7_2 implements n5_2 {

  private final q6_2 syntax;
  private final boolean messageSetWireFormat;
  private final int[] checkInitialized;
  private final p2_2[] fields;
  private final q5_2 defaultInstance;

  /**
   * The arrays are stored as passed; this constructor makes no copy, so later changes by the
   * caller show through the getters.
   */
  public z7_2(
      q6_2 syntax,
      boolean messageSetWireFormat,
      int[] checkInitialized,
      p2_2[] fields,
      Object defaultInstance) {
    this.syntax = syntax;
    this.messageSetWireFormat = messageSetWireFormat;
    this.checkInitialized = checkInitialized;
    this.fields = fields;
    // Only defaultInstance is null-checked here; the cast fails at construction if it is not a
    // q5_2.
    this.defaultInstance = (q5_2) h4.checkNotNull(defaultInstance, "defaultInstance");
  }

  @Override
  public q6_2 getSyntax() {
    return syntax;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return messageSetWireFormat;
  }

  @Override
  public q5_2 getDefaultInstance() {
    return defaultInstance;
  }

  /** Returns the field indexes that require an initialized check. */
  public int[] getCheckInitialized() {
    return checkInitialized;
  }

  /** Gets the known fields for the message. */
  public p2_2[] getFields() {
    return fields;
  }

  /** Creates a builder for type with fields. */
  public static y7_2 newBuilder() {
    return new y7_2();
  }

  /** Creates a builder for type with fields. */
  public static y7_2 newBuilder(int fieldCount) {
    return new y7_2(fieldCount);
  }
}
