package app.context;

import kotlin.collections.IntIterator;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;

public final class StringExtensionsKt {
   public static final boolean isAllWhitespace(String $this$isAllWhitespace) {
      Iterable indices = (Iterable)StringsKt.getIndices($this$isAllWhitespace);
      // An empty string has no indices, so it counts as all whitespace.
      if (indices instanceof Collection && ((Collection)indices).isEmpty()) {
         return true;
      } else {
         Iterator iterator = indices.iterator();

         int index;
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            index = ((IntIterator)iterator).nextInt();
         } while(CharsKt.isWhitespace($this$isAllWhitespace.charAt(index)));

         return false;
      }
   }
}
