package ib;

public interface e_2<V>
		extends kotlin.reflect.KProperty<V>, kotlin.jvm.functions.Function0<V> {

	/**
	 * Adds a plain getter for the held V on top of KProperty and Function0.
	 */
	V get();

}
