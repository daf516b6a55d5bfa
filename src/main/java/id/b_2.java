package id;

import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalAmount;
import org.threeten.bp.temporal.TemporalUnit;

/**
 * Subtraction in minus() is built on addition in plus(), so subclasses only need to implement adding.
 */
public abstract class b_2
	extends c_2
    implements Temporal {

	@Override
	public Temporal with(
		TemporalAdjuster adjuster
	) {

		return adjuster.adjustInto(this);

	}

	@Override
	public Temporal minus(
		long amount,
		TemporalUnit unit
	) {

		// -Long.MIN_VALUE overflows, so that case is applied in two steps
		return ((amount == Long.MIN_VALUE)
			? this.plus(Long.MAX_VALUE, unit).plus(1, unit)
			: this.plus(-amount, unit));

	}

    /**
     * The amount itself decides how it is added to this object.
     */
    public Temporal plus(TemporalAmount amount) {
        return amount.addTo(this);
	}

}
