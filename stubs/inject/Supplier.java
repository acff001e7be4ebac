/*
 * Stand-in for the asset-pack library's shrunk dependency-injection supplier: yields a value.
 */
package inject;

public interface Supplier {

    Object get();
}
