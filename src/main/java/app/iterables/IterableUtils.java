/*
 * Collects a sequence into a list. It returns the shared empty list for no elements, a singleton
 * list for one element, and the filled ArrayList otherwise.
 */
package app.iterables;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IterableUtils extends ListBase {
  public IterableUtils() {
    super();
  }

  public static List toList(Sequence $this$asIterable) {
    ArrayList list = new ArrayList();
    List result = list;

    Object element;
    for (var iterator = $this$asIterable.iterator(); iterator.hasNext(); list.add(element)) {
      element = iterator.next();
    }

    // Lists returned for 0 or 1 elements cannot be modified; only results with two or more
    // elements are mutable ArrayLists.
    switch (list.size()) {
      case 0:
        result = kotlin.collections.CollectionsKt.emptyList();
        break;
      case 1:
        result = Collections.singletonList(list.get(0));
        Intrinsics.checkNotNullExpressionValue(result, "singletonList(element)");
        break;
      default:
    }

    return result;
  }
}
