package ib;

import kotlin.Function;

/**
 * Declares nothing of its own; it only joins KCallable and Function under one type parameter R.
 */
public interface d_2<R>
		extends kotlin.reflect.KCallable<R>, Function<R> {

}
