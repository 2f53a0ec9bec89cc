/*
 * Groups three values of independent types in final fields that are read back through the getters;
 * the references are fixed, but the objects they point to can still change.
 */
package dink.eu.dink.classes;

/**
 * Three values stored together; fixed once constructed.
 */
public class Triple<F, S, T> {

    private final F first;
    private final S second;
    private final T third;

    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    public T getThird() {
        return third;
    }
}
