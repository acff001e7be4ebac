/*
 * Stand-in for the asset-pack library's states of the app's asset packs; the code here only
 * hands an instance on.
 */
package shared;

public final class AssetPackStates {
}
