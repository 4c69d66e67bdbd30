// Stand-in for AndroidX viewpager2 ScrollEventAdapter under its shrunk name u0.e_2 (not served
// here): m tells whether a fake drag is running.
package u0;

public class e_2 {
    public boolean m;
}
