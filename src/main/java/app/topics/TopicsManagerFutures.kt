/*
 * getTopicsAsync hands a block calling repository.j(request) to a chain of helper calls and
 * returns their result as F2.a_2.
 */
package app.topics

import L0.u_2
import c4.C_2
import app.util.v_2
import f0.b_2
import f0.j_2

abstract class TopicsManagerFutures  {
    class Api33Ext4JavaImpl(topicsManager: j_2) : TopicsManagerFutures() {
        @JvmField
        val repository: j_2 = topicsManager

        fun getTopicsAsync(request: f0.a_2): F2.a_2<b_2> {
            return u_2.a(J1.a_2.a(C_2.a(v_2.a)) { repository.j(request) })
        }


    }

}
