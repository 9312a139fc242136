/*
 * Dispatches the before-bind, bind and unbind phases of a Div element to a fixed list of jm1
 * extensions. Each phase first checks that both the div and this handler have extensions. It then
 * calls the matching phase method on every extension whose matches(div) is true, in list order.
 * The handler keeps no state besides the list, so the caller decides the order of the phases.
 */
package bridafen;

import android.view.View;

import com.yandex.mobile.ads.impl.jm1;

import ee.ExpressionResolver;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oc.DivView;

import app.holders.Div;

import sd.Checks;

public final class BridaFenHandler {
   public final List<jm1> extensions;

   public BridaFenHandler(List<jm1> extensions) {
      this.extensions = extensions;
   }

   /**
    * Returns false when the div has no extension list or an empty one, or when this handler holds
    * no extensions; it does not check whether any extension matches.
    */
   public final boolean hasBindableItems(Div div) {
      Collection divExtensions = (Collection)div.getExtensions();
      return divExtensions != null && !divExtensions.isEmpty() && !((Collection)this.extensions).isEmpty();
   }

   public final void beforeBind(DivView divView, ExpressionResolver resolver, View view, Div div) {
      Checks.checkNotNullParameter(view, "view");
      Checks.checkNotNullParameter(div, "div");
      if(this.hasBindableItems(div)) {
         Iterator<jm1> iterator = this.extensions.iterator();

         while(iterator.hasNext()) {
            jm1 extension = iterator.next();
            if(extension.matches(div)) {
               extension.beforeBindView(divView, resolver, view, div);
            }
         }

      }
   }

   public final void bind(DivView divView, ExpressionResolver resolver, View view, Div div) {
      // resolver, view and div must be non-null here, while divView is passed on to the extensions
      // as given.
      Checks.checkNotNullParameter(resolver, "resolver");
      Checks.checkNotNullParameter(view, "view");
      Checks.checkNotNullParameter(div, "div");
      if(this.hasBindableItems(div)) {
         Iterator<jm1> iterator = this.extensions.iterator();

         while(iterator.hasNext()) {
            jm1 extension = iterator.next();
            if(extension.matches(div)) {
               extension.bindView(divView, resolver, view, div);
            }
         }

      }
   }

   /**
    * Here div is not null-checked; a null div makes the getExtensions call in hasBindableItems
    * throw.
    */
   public final void unbind(DivView divView, ExpressionResolver resolver, View view, Div div) {
      Checks.checkNotNullParameter(divView, "divView");
      Checks.checkNotNullParameter(view, "view");
      if(this.hasBindableItems(div)) {
         Iterator<jm1> iterator = this.extensions.iterator();

         while(iterator.hasNext()) {
            jm1 extension = iterator.next();
            if(extension.matches(div)) {
               extension.unbindView(divView, resolver, view, div);
            }
         }

      }
   }
}
