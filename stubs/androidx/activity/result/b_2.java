// Stand-in for androidx.activity.result.ActivityResultCallback: a(result) receives the parsed result.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
