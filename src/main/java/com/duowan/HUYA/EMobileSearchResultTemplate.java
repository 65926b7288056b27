/*
 * Enumerates six result-template constants as singleton objects; each constructor call records its
 * instance in a shared static array at the given slot and keeps the integer code and printable
 * label.
 */
package com.duowan.HUYA;

public final class EMobileSearchResultTemplate
{
    /**
     * Length 6 matches slots 0 to 5; adding a seventh constant without enlarging it throws
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private static EMobileSearchResultTemplate[] __values = new EMobileSearchResultTemplate[6];
    public static final EMobileSearchResultTemplate OTHER = new EMobileSearchResultTemplate(0, 0, "SEARCH_RESULT_OTHER");
    public static final EMobileSearchResultTemplate MATCH = new EMobileSearchResultTemplate(1, 1, "SEARCH_RESULT_MATCH");
    public static final EMobileSearchResultTemplate PRESENTER = new EMobileSearchResultTemplate(2, 2, "SEARCH_RESULT_PRESENTER");
    public static final EMobileSearchResultTemplate GAME = new EMobileSearchResultTemplate(3, 3, "SEARCH_RESULT_GAME");
    public static final EMobileSearchResultTemplate VIDEOALBUM = new EMobileSearchResultTemplate(4, 4, "SEARCH_RESULT_VIDEOALBUM");
    public static final EMobileSearchResultTemplate HERO = new EMobileSearchResultTemplate(5, 5, "SEARCH_RESULT_HERO");

    /**
     * Returns the label passed at construction, e.g. "SEARCH_RESULT_HERO" for HERO.
     */
    @Override
    public String toString()
    {
        return this.__T;
    }

    private EMobileSearchResultTemplate(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
