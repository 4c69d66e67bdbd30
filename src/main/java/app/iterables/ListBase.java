/*
 * Base class that IterableUtils extends; it declares no members of its own.
 */
package app.iterables;

public class ListBase extends M3.b_2 {}
