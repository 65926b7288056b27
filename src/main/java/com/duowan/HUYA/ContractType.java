/*
 * Defines four fixed contract kinds, each with a display name and a value one above its slot in
 * the static values array. The private constructor fills that slot, and toString returns the name.
 */
package com.duowan.HUYA;

public final class ContractType
{
    private String name;
    private int value;
    private static ContractType[] values = new ContractType[4];
    public static final ContractType PRESENTER = new ContractType(0, 1, "PRESENTER");
    public static final ContractType BUSINESS = new ContractType(1, 2, "BUSINESS");
    public static final ContractType AI = new ContractType(2, 3, "AI");
    public static final ContractType SEI = new ContractType(3, 4, "SEI");

    private ContractType(int index, int valueReal, String name)
    {
        this.name = new String();
        this.name = name;
        this.value = valueReal;
        values[index] = this;
    }

    public String toString()
    {
        return this.name;
    }
}
