/*
 * Immutable record that copies each value from an ss2 builder at construction.
 */
package unnamed;

public final class fy2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final hr1 e;
    public final String f;
    public final Boolean g;
    public final Boolean h;
    public final Boolean i;
    public final Integer j;
    public final Integer k;

    public fy2(ss2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        // A builder k value of any type other than hr1 throws ClassCastException here.
        this.e = (hr1) builder.k;
        // From here on, each field reads the builder field one letter earlier.
        this.f = builder.e;
        this.g = builder.f;
        this.h = builder.g;
        this.i = builder.h;
        this.j = builder.i;
        this.k = builder.j;
    }
}
