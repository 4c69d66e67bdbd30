// Stand-in for the root of kotlin.text's StringsKt facade chain under its R8 name (E.a_2); no members.
package E;

public class a_2 {
}
