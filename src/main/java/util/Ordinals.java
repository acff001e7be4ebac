/*
 * A pure lookup with no state; unmapped states, negatives included, fall to 0.
 */
package util;

/**
 * Maps MediaPlayerService's state to the ordinal MainActivity switches on: 2 (pre-composed) gives
 * 1, 3 (composed, the playground) gives 2, any other state 0.
 */
public final class Ordinals {

	public static int of(int state) {
		switch (state) {
			case 2:
				return 1;
			case 3:
				return 2;
			default:
				return 0;
		}
	}
}
