/*
 * Exception for an expression whose evaluation overflowed an integer; the offending expression is
 * embedded in the message.
 */
package expr.eval;

public final class IntegerOverflowException extends ExpressionException {
   public IntegerOverflowException(String expression) {
      super(message(expression), null);
   }

   private static String message(String expression) {
      sd.a_2.I(expression, "expression");
      // For the expression 2147483647+1, the message reads "Failed to evaluate [2147483647+1].
      // Integer overflow."
      return "Failed to evaluate [" + expression + "]. Integer overflow.";
   }
}
