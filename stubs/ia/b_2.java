// Stand-in for Play Core's OnSuccessListener: d(result) receives a task's result.
package ia;

public interface b_2 {
    void d(Object result);
}
