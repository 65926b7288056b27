/*
 * Enumerates result codes both as int constants and as singleton ResCode objects, with lookups
 * from an int or a name back to the object. Each instance registers itself in __values at its
 * index during class initialization.
 */
package com.duowan.ExtComm;

public final class ResCode {

	public static final int _success = 0;
	public static final int _paramError = 1;
	public static final int _fail = 2;
	public static final int _unkown = 3;
	public static final int _loginError = 4;
	public static final int _authorizeError = 5;
	public static final int _objNotFound = 6;
	public static final int _objAlreadyExist = 7;
	public static final int _limitUpload = 8;
	// must be initialized before the instances below register themselves
	private static ResCode[] __values = new ResCode[9];
	public static final ResCode success = new ResCode(0,0,"success");
	public static final ResCode paramError = new ResCode(1,1,"paramError");
	public static final ResCode fail = new ResCode(2,2,"fail");
	public static final ResCode unkown = new ResCode(3,3,"unkown");
	public static final ResCode loginError = new ResCode(4,4,"loginError");
	public static final ResCode authorizeError = new ResCode(5,5,"authorizeError");
	public static final ResCode objNotFound = new ResCode(6,6,"objNotFound");
	public static final ResCode objAlreadyExist = new ResCode(7,7,"objAlreadyExist");
	public static final ResCode limitUpload = new ResCode(8,8,"limitUpload");

	/**
	 * A linear scan by numeric value. Because each index equals its value, convert(4) returns
	 * loginError. Values outside 0 to 8 give null.
	 */
	public static ResCode convert(int value){
		for(int i = 0; i < __values.length; i++){
			if(__values[i].value() == value){
				return __values[i];
			}
		}
		return null;
	}

	/**
	 * Matches the exact, case-sensitive name, so convert("fail") returns fail. An unknown or null
	 * name returns null.
	 */
	public static ResCode convert(String value){
		for(int i = 0; i < __values.length; i++){
			if(__values[i].toString().equals(value)){
				return __values[i];
			}
		}
		return null;
	}

	public int value(){
		return this.__value;
	}

	public String toString(){
		return this.__T;
	}

	/**
	 * index picks the slot in __values; the 9-slot array fits indexes 0 to 8.
	 */
	private ResCode(int index,int value,String T) {
		this.__T = T;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int __value;
}
