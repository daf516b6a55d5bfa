/*
 * Extends KDeclarationContainer with type parameter T and one String-returning method.
 */
package ib;

public interface b_2<T>
    extends kotlin.reflect.KDeclarationContainer {

	String a();

    @Override
    int hashCode();

}
