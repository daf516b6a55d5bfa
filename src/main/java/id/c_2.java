package id;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

public abstract class c_2
 	implements TemporalAccessor {

	@Override
	public ValueRange range(TemporalField element) {
		// ChronoField fields use their own range, or throw UnsupportedTemporalTypeException if unsupported. Other fields compute a
		// range against this object.
		if (element instanceof ChronoField) {
			if (this.isSupported(element)) {
				return element.range();
			}
			throw new UnsupportedTemporalTypeException("Unsupported field: " + element);
		}
		return element.rangeRefinedBy(this);
	}

	@Override
	public int get(TemporalField field) {
		return this.range(field).checkValidIntValue(this.getLong(field), field);
	}

	@Override
	public <R> R query(TemporalQuery<R> query) {
		// These three queries return null by default. Subclasses such as a_2 override query to answer
		// some of them.
		if (
			(query == TemporalQueries.zoneId())
			|| (query == TemporalQueries.chronology())
			|| (query == TemporalQueries.precision())
		) {
			return null;
		}

		return query.queryFrom(this);
	}

}
