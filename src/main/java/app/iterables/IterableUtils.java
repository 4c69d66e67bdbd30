package app.iterables;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IterableUtils extends ListBase {
  public IterableUtils() {
    super();
  }

  /**
   * Returns a shared empty list for no elements, a singleton list for one, and otherwise the new
   * ArrayList.
   */
  public static List toList(IterableSource $this$asIterable) {
    ArrayList list = new ArrayList();
    List result = list;

    Object element;
    for (var iterator = $this$asIterable.iterator(); iterator.hasNext(); list.add(element)) {
      element = iterator.next();
    }

    switch (list.size()) {
      case 0:
        result = K3.m_2.f;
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
