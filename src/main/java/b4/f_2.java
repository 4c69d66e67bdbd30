/*
 * Extends e_2 and declares no members of its own.
 */
package b4;

public class f_2 extends e_2 {
}
