package id;

import org.threeten.bp.chrono.Era;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

/**
 * <p>Common base implementation of an era. </p>
 */
public abstract class a_2
 	extends c_2
 	implements Era {

    @Override
	public <R> R query(
		final TemporalQuery<R> query
	) {

		// Query precision() is answered with ChronoUnit.ERAS. The six queries below return null. Any other
		// query computes its own result from this era.
		if (query == TemporalQueries.precision()) {
			return (R) ChronoUnit.ERAS;
		} else if (
			// queries an era cannot answer
			(query == TemporalQueries.chronology())
			|| (query == TemporalQueries.zone())
			|| (query == TemporalQueries.zoneId())
			|| (query == TemporalQueries.offset())
			|| (query == TemporalQueries.localDate())
			|| (query == TemporalQueries.localTime())
		) {
			return null;
		}

		return query.queryFrom(this);

    }

	@Override
	public int get(TemporalField field) {

        // ERA comes straight from getValue() and skips the range lookup in range(field).
        if (field == ChronoField.ERA) {
            return this.getValue();
        }

		return this.range(field).checkValidIntValue(this.getLong(field), field);

	}

	@Override
    public Temporal adjustInto(Temporal temporal) {

        return temporal.with(ChronoField.ERA, this.getValue());

	}

	@Override
    public long getLong(TemporalField field) {

		// ChronoField fields other than ERA throw UnsupportedTemporalTypeException. Fields of any other type compute their own value
		// from this era.
		if (field != ChronoField.ERA) {
            if (field instanceof ChronoField) {
                throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }

            return field.getFrom(this);
		}

        return this.getValue();

	}

	@Override
	public boolean isSupported(TemporalField field) {
		// Among ChronoField fields only ERA is supported. A null field returns false rather than
		// throwing.
		if (field instanceof ChronoField) {
			return (field == ChronoField.ERA);
		}
		return ((field != null) && field.isSupportedBy(this));
	}

}
