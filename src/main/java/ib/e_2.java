package ib;

public interface e_2<V>
		extends f_2<V>, bb.a_2<V> {

	/**
	 * Adds a plain getter for the held V on top of f_2 and bb.a_2.
	 */
	V get();

}
