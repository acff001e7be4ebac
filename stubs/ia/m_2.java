// Stand-in for Play Core's Task, already complete with its result: a(executor, listener) hands
// the result to the listener on that executor.
package ia;

import java.util.concurrent.Executor;

public class m_2 {

    final Object result;

    public m_2(Object result) {
        this.result = result;
    }

    public m_2 a(Executor executor, b_2 listener) {
        executor.execute(() -> listener.d(result));
        return this;
    }
}
