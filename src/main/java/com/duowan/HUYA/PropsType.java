/*
 * Three fixed prop-type constants, each with a numeric value and the name toString returns; each
 * constructor also stores its instance in a static table at its index.
 */
package com.duowan.HUYA;

/**
 * 道具的类型
 */
public final class PropsType
{
	/**
	 * Declared before the constants so the table already exists when their constructors write into
	 * it.
	 */
	private static PropsType[] valuesById = new PropsType[3];
	public static final PropsType COMM = new PropsType(0, 1, "E_PROPTYPE_COMM");
	public static final PropsType BOX = new PropsType(1, 2, "E_PROPTYPE_BOX");
	public static final PropsType LOTTERY = new PropsType(2, 3, "E_PROPTYPE_LOTTERY");

	public String toString()
	{
		return this.name;
	}

	private PropsType(int index, int value, String name)
	{
		this.name = name;
		this.value = value;
		PropsType.valuesById[index] = this;
	}

	private String name = new String();
	private int value;
}
