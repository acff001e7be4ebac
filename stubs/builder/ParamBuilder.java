/*
 * Stand-in for a shrunk parameter builder: values by key, and which keys were set.
 */
package builder;

import java.util.HashMap;
import java.util.Map;

import params.ParamValue;

public final class ParamBuilder {
    public final Map<String, ParamValue> params = new HashMap<>();
    public final Map<String, Boolean> values = new HashMap<>();

    public ParamBuilder copy() {
        ParamBuilder copy = new ParamBuilder();
        copy.params.putAll(params);
        copy.values.putAll(values);
        return copy;
    }

    public void set(String key, ParamValue value) {
        params.put(key, value);
    }
}
