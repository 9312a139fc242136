/*
 * Expression-evaluation failure that carries the caller's message as given, with no cause.
 */
package expr.eval;

public final class EvaluationException extends ExpressionException {
   public EvaluationException(String message) {
      super(checked(message), null);
   }

   private static String checked(String message) {
      sd.a_2.I(message, "message");
      return message;
   }
}
