/*
 * Exception raised when an expression names a variable that has no value; it keeps the name for
 * callers.
 */
package expr.eval;

public final class VariableMissingException extends ExpressionException {
   /**
    * Kept apart from the message, so callers can read the missing name without parsing text.
    */
   public final String variableName;

   public VariableMissingException(String variableName) {
      super(message(variableName), null);
      this.variableName = variableName;
   }

   private static String message(String variableName) {
      sd.a_2.I(variableName, "variableName");
      return "Variable '" + variableName + "' is missing.";
   }
}
