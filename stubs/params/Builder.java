/*
 * Stand-in for a shrunk keyed builder step: names its key and sets a value under it on a copy.
 */
package params;

import builder.ParamBuilder;

public interface Builder {

    String key();

    ParamBuilder build(ParamValue value);
}
