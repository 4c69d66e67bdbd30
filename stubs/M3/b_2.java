// Stand-in for a base of kotlin.collections' facade chain under its R8 name (M3.b_2); no members.
package M3;

public class b_2 {
}
