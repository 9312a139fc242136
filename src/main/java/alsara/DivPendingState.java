/*
 * Pairs a non-null DivView with a dirty flag and a list that starts empty.
 */
package alsara;

import java.util.ArrayList;

import oc.DivView;

import sd.Checks;

public final class DivPendingState {
   public final DivView divView;
   public boolean dirty;
   public final ArrayList items;

   public DivPendingState(DivView divView) {
      Checks.checkNotNullParameter(divView, "div2View");
      this.divView = divView;
      this.items = new ArrayList();
   }
}
