/*
 * Value object for one function parameter: its ArgumentType and whether it takes a variable number
 * of values. Equality and hashing both use the two fields together, so equal objects always hash
 * alike.
 */
package expr.eval;

import android.support.v4.media.a_2;

public final class FunctionArgument {
   public final ArgumentType type;
   public final boolean isVariadic;

   /**
    * The one-argument form makes an argument that is not variadic.
    */
   public FunctionArgument(ArgumentType type) {
      this(type, false);
   }

   public FunctionArgument(ArgumentType type, boolean isVariadic) {
      this.type = type;
      this.isVariadic = isVariadic;
   }

   @Override
   public final String toString() {
      return a_2.r(new StringBuilder("FunctionArgument(type=").append(this.type).append(", isVariadic="), this.isVariadic, ')');
   }

   @Override
   public final int hashCode() {
      int typeHash = this.type.hashCode();
      int variadicHash = this.isVariadic ? 1 : 0;
      // Standard 31-multiplier combination. For example, a type hash of 7 with isVariadic true
      // gives 7*31+1 = 218.
      return typeHash * 31 + variadicHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FunctionArgument)) {
         return false;
      } else {
         FunctionArgument argument = (FunctionArgument)other;
         // Types are compared by identity with != rather than by calling equals.
         if (this.type != argument.type) {
            return false;
         } else {
            return this.isVariadic == argument.isVariadic;
         }
      }
   }
}
