// Stand-in for the UMP consent library (obfuscated ConsentInformation, not served here); a_2 is the
// update-failure listener, b_3 the update-success listener.
package E2;

public interface b_2 {
    interface a_2 {
        void b(e_2 formError);
    }

    interface b_3 {
        void a();
    }
}
