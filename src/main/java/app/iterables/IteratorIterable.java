package app.iterables;

import java.util.Iterator;

/**
 * Wraps an existing iterator, so it can be iterated only once.
 */
public final class IteratorIterable implements IterableSource<Object> {
  public final Iterator source;

  public IteratorIterable(Iterator source) {
    this.source = source;
  }

  @Override
  public final Iterator<Object> iterator() {
    // Every call returns the same iterator, not a fresh one.
    return this.source;
  }
}
