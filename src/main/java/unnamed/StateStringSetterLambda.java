/*
 * One Function1 class serves several one-argument lambdas, chosen by caseIndex. Case 0 receives a
 * LazyListScope and fills a lazy row with one item per TransactionFilter value, and the content of
 * each item is given the shared MutableState. Every other index expects a String and stores it
 * into the MutableState through updateValue. The caseIndex fixed at construction therefore decides
 * both the argument type invoke expects and what it does.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateStringSetterLambda extends Lambda implements Function1 {
   /**
    * Index 0 expects a LazyListScope argument and any other index a String.
    */
   public final int caseIndex;
   public final MutableState state;

   public StateStringSetterLambda(MutableState state, int caseIndex) {
       super(1);
      this.caseIndex = caseIndex;
      this.state = state;
   }

   /**
    * Every branch null-checks the text and writes it into the state. The branches differ only in
    * the parameter name reported when the text is null: "error" for indices 4 and 5, "it"
    * otherwise.
    */
   public final void updateValue(String text) {
      int caseIndex = this.caseIndex;
      MutableState state = this.state;
      switch(caseIndex) {
        case 1:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
          case 2:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
          case 3:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
        case 4:
         Intrinsics.checkNotNullParameter(text, "error");
            state.setValue(text);
            break;
        case 5:
         Intrinsics.checkNotNullParameter(text, "error");
            state.setValue(text);
            break;
          case 6:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
          case 7:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
          case 8:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
          case 9:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
          case 10:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
          // Indices outside 1 to 10 land here, but invoke never sends index 0 to this method.
          default:
         Intrinsics.checkNotNullParameter(text, "it");
            state.setValue(text);
            break;
        }

   }

   @Override
   public final Object invoke(Object argument) {
      // Every branch returns this same Unit.
      Unit unit = Unit.INSTANCE;
      switch(this.caseIndex) {
        case 0:
            LazyListScope scope = (LazyListScope)argument;
         Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
            // The list is rebuilt from TransactionFilter.values() on each call, so items follow
            // the enum's declaration order.
            List filters = ArraysKt.toList(TransactionFilter.values());
            NoContentType keyProvider = NoContentType.INSTANCE;
            // Items get no key function (null), a content-type lambda over the filters, and a
            // composable content lambda created with a fixed key that receives the filter list and
            // the shared state.
            scope.items(filters.size(), null, new ItemContentTypeLambda(keyProvider, filters, 0), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentLambda(filters, this.state, 0)));
            return unit;
        case 1:
            // Cases 1 to 10 and the default all delegate to updateValue, which dispatches on
            // caseIndex again; a non-String argument fails at the cast with ClassCastException.
            updateValue((String) argument);
            return unit;
        case 2:
            updateValue((String) argument);
            return unit;
        case 3:
            updateValue((String) argument);
            return unit;
        case 4:
            updateValue((String) argument);
            return unit;
        case 5:
            updateValue((String) argument);
            return unit;
        case 6:
            updateValue((String) argument);
            return unit;
        case 7:
            updateValue((String) argument);
            return unit;
        case 8:
            updateValue((String) argument);
            return unit;
        case 9:
            updateValue((String) argument);
            return unit;
        case 10:
            updateValue((String) argument);
            return unit;
        default:
            updateValue((String) argument);
            return unit;
        }
   }
}
