package id;

import jd.e_2;
import jd.i_2;
import jd.j_2;
import jd.k_2;
import jd.m_2;
import jd.n_2;

public abstract class c_2
 	implements e_2 {

	@Override
	public n_2 g(i_2 element) {
		// jd.a_2 fields use their own range, or throw m_2 if unsupported. Other fields compute a
		// range against this object.
		if (element instanceof jd.a_2) {
			if (this.f(element)) {
				return element.range();
			}
			throw new m_2("Unsupported field: " + element);
		}
		return element.d(this);
	}

	@Override
	public int k(i_2 field) {
		return this.g(field).a(this.o(field), field);
	}

	@Override
	public <R> R h(k_2<R> query) {
		// These three queries return null by default. Subclasses such as a_2 override h to answer
		// some of them.
		if (
			(query == j_2.g())
			|| (query == j_2.a())
			|| (query == j_2.e())
		) {
			return null;
		}

		return query.a(this);
	}

}
