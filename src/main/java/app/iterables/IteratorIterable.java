/*
 * Wraps one existing iterator as a sequence; iterator() returns that same iterator every time, so
 * the sequence can be walked only once.
 */
package app.iterables;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorIterable implements Sequence<Object> {
  public final Iterator source;

  public IteratorIterable(Iterator source) {
    this.source = source;
  }

  @Override
  public final Iterator<Object> iterator() {
    return this.source;
  }
}
