package id;

import jd.f_2;
import jd.h_2;
import jd.l_2;

/**
 * Subtraction in r() is built on addition in p(), so subclasses only need to implement adding.
 */
public abstract class b_2
	extends c_2
    implements jd.d_2 {

	@Override
	public jd.d_2 j(
		f_2 adjuster
	) {

		return adjuster.l(this);

	}

	@Override
	public jd.d_2 r(
		long amount,
		l_2 unit
	) {

		// -Long.MIN_VALUE overflows, so that case is applied in two steps
		return ((amount == Long.MIN_VALUE)
			? this.p(Long.MAX_VALUE, unit).p(1, unit)
			: this.p(-amount, unit));

	}

    /**
     * The amount itself decides how it is added to this object.
     */
    public jd.d_2 s(h_2 amount) {
        return amount.c(this);
	}

}
