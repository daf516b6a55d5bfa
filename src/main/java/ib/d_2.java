package ib;

import ra.g_2;

/**
 * Declares nothing of its own; it only joins a_2 and ra.g_2 under one type parameter R.
 */
public interface d_2<R>
		extends a_2<R>, g_2<R> {

}
