// Stand-in for AndroidX transition TransitionManager under a renamed name (not served here).
package transition;

public class TransitionHelper extends TransitionManager {
}
