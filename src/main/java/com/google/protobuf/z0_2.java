package com.google.protobuf;

import java.io.IOException;

/** Thrown when attempting to write bytes past the end of a flat byte array. */
public final class z0_2 extends IOException {
  /**
   * Keeps the serialized form of this exception stable across recompiles.
   */
  private static final long serialVersionUID = -6947486886997889499L;

  private static final String MESSAGE =
      "CodedOutputStream was writing to a flat byte array and ran out of space.";

  /**
   * Every constructor prefixes the fixed message, so callers supply only the detail after the
   * colon.
   */
  public z0_2() {
    super(MESSAGE);
  }

  public z0_2(final String explanationMessage) {
    super(MESSAGE + ": " + explanationMessage);
  }

  public z0_2(final String explanationMessage, final Throwable cause) {
    super(MESSAGE + ": " + explanationMessage, cause);
  }

  public z0_2(final Throwable cause) {
    super(MESSAGE, cause);
  }
}
