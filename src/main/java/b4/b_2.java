/*
 * Extends E.a_2 and declares no members of its own.
 */
package b4;

public class b_2 extends E.a_2 {
}
