/*
 * Adapts the l_2.b_2 completion callback to either o2_2.b or w2_2.a, passing a stored owner, data
 * object and scale factor along with the response and result. The constructor used fixes type, and
 * with it the runtime classes of owner and data that a() casts back to.
 */
package dispatch2;

import com.my.target.a3_2;
import com.my.target.d5_2;
import com.my.target.h3_2;
import com.my.target.l_2;
import com.my.target.o2_2;
import com.my.target.q_2;
import com.my.target.s2_2;
import com.my.target.w2_2;

public final class CompletionCallback implements l_2.b_2 {
    public final Object owner;
    public final float scale;
    public final Object data;
    // Selects which owner call a() forwards to.
    public final int type;

    public CompletionCallback(o2_2 owner, h3_2 data, float scale) {
        this.type = 0;
        this.owner = owner;
        this.data = data;
        this.scale = scale;
    }

    public CompletionCallback(w2_2 owner, d5_2 data, float scale) {
        this.type = 1;
        this.owner = owner;
        this.data = data;
        this.scale = scale;
    }

    @Override
    public final void a(q_2 response, com.my.target.m_2 result) {
        switch (this.type) {
            case 0:
                // For type 0 the response must be an s2_2. For type 1 it must be an a3_2. Any
                // other class makes the cast throw ClassCastException.
                o2_2.b((o2_2) this.owner, (h3_2) this.data, this.scale, (s2_2) response, result);
                return;
            default:
                w2_2.a((w2_2) this.owner, (d5_2) this.data, this.scale, (a3_2) response, result);
        }
    }
}
