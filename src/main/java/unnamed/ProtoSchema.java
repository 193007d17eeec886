/*
 * b takes a byte range with an lq1, c takes an nn, and f takes an sg and a zv; e and g return
 * booleans, and h and j return ints.
 */
package unnamed;

/**
 * Every method except i() takes the message it acts on as its first argument.
 */
public interface ProtoSchema {
    void a(Object message, Object other);

    void b(Object message, byte[] bytes, int offset, int end, lq1 state);

    void c(Object message, nn writer);

    void d(Object message);

    boolean e(Object message);

    void f(Object message, sg reader, zv registry);

    boolean g(Object message, Object other);

    int h(Object message);

    Object i();

    int j(Object message);
}
