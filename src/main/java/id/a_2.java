package id;

import gd.i_2;

import jd.j_2;
import jd.k_2;
import jd.m_2;

/**
 * <p>Common base implementation of an era. </p>
 */
public abstract class a_2
 	extends c_2
 	implements i_2 {

    @Override
	public <R> R h(
		final k_2<R> query
	) {

		// Query e() is answered with jd.b_2.ERAS. The six queries below return null. Any other
		// query computes its own result from this era.
		if (query == j_2.e()) {
			return (R) jd.b_2.ERAS;
		} else if (
			// queries an era cannot answer
			(query == j_2.a())
			|| (query == j_2.f())
			|| (query == j_2.g())
			|| (query == j_2.d())
			|| (query == j_2.b())
			|| (query == j_2.c())
		) {
			return null;
		}

		return query.a(this);

    }

	@Override
	public int k(jd.i_2 field) {

        // ERA comes straight from getValue() and skips the range lookup in g(field).
        if (field == jd.a_2.ERA) {
            return this.getValue();
        }

		return this.g(field).a(this.o(field), field);

	}

	@Override
    public jd.d_2 l(jd.d_2 temporal) {

        return temporal.i(jd.a_2.ERA, this.getValue());

	}

	@Override
    public long o(jd.i_2 field) {

		// jd.a_2 fields other than ERA throw m_2. Fields of any other type compute their own value
		// from this era.
		if (field != jd.a_2.ERA) {
            if (field instanceof jd.a_2) {
                throw new m_2("Unsupported field: " + field);
            }

            return field.e(this);
		}

        return this.getValue();

	}

	@Override
	public boolean f(jd.i_2 field) {
		// Among jd.a_2 fields only ERA is supported. A null field returns false rather than
		// throwing.
		if (field instanceof jd.a_2) {
			return (field == jd.a_2.ERA);
		}
		return ((field != null) && field.c(this));
	}

}
