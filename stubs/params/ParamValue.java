/*
 * Stand-in for a shrunk parameter value that a ParamBuilder holds under a key.
 */
package params;

public final class ParamValue {
    public final Object value;

    public ParamValue(Object value) {
        this.value = value;
    }
}
