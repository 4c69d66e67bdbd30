// Stand-in for a member of kotlin.text's StringsKt facade chain under its R8 name (b4.g_2); no members.
package b4;

public class g_2 {
}
