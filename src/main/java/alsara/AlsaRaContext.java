/*
 * Holds a DivView, a DivBinder and an integer kind together as a DivScope, and rejects a null view
 * or binder before storing them.
 */
package alsara;

import oc.DivBinder;
import oc.DivView;

import sd.Checks;

public final class AlsaRaContext implements DivScope {
   public final int kind;
   public final DivView divView;
   public final DivBinder divBinder;

   public AlsaRaContext(DivView divView, DivBinder divBinder, int kind) {
      this.kind = kind;
      // Every kind value runs the same null checks and assignments, so kind only changes what is
      // kept in the kind field.
      switch(kind) {
      case 1:
         Checks.checkNotNullParameter(divView, "divView");
         Checks.checkNotNullParameter(divBinder, "divBinder");
         this.divView = divView;
         this.divBinder = divBinder;
         break;
      default:
         Checks.checkNotNullParameter(divView, "divView");
         Checks.checkNotNullParameter(divBinder, "divBinder");
         this.divView = divView;
         this.divBinder = divBinder;
      }

   }
}
