/*
 * Stand-in for the asset-pack library's shrunk callable type: a task that yields one result.
 */
package shared;

public interface ResultHolder {

    Object get();
}
