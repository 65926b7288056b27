/*
 * Defines exactly ten named constants, each with an int code and a display name. Each constructor
 * call also stores its instance in a static registry at the given index.
 */
package com.duowan.HUYA;

public final class OPENTYPE {

    /**
     * Must be declared above the constants because static initializers run in text order, and the
     * constructors write into this array.
     */
    private static OPENTYPE[] registry = new OPENTYPE[10];

    private String name = new String();

    private int code;

    private OPENTYPE(int index, int _code, String _name) {
        this.name = _name;
        this.code = _code;
        registry[index] = this;
    }

    /**
     * Index and code are equal for every constant, from 0 to 9, which fills every slot of the
     * registry.
     */
    public static final OPENTYPE gg = new OPENTYPE(0, 0, "GG");

    public static final OPENTYPE fb = new OPENTYPE(1, 1, "FB");

    public static final OPENTYPE tw = new OPENTYPE(2, 2, "TW");

    public static final OPENTYPE wx = new OPENTYPE(3, 3, "WX");

    public static final OPENTYPE qq = new OPENTYPE(4, 4, "QQ");

    public static final OPENTYPE wb = new OPENTYPE(5, 5, "WB");

    public static final OPENTYPE letv = new OPENTYPE(6, 6, "LETV");

    public static final OPENTYPE lenovo = new OPENTYPE(7, 7, "LENOVO");

    public static final OPENTYPE qie = new OPENTYPE(8, 8, "QIE");

    public static final OPENTYPE tt = new OPENTYPE(9, 9, "TT");

    @Override
    public java.lang.String toString() {
        return name;
    }
}
