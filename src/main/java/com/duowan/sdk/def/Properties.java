/*
 * Holds shared state as public static DependencyProperty fields, so any code in the process reads
 * and changes the same values. Each field is created with a default: 0 for numbers, false for
 * booleans, an empty string for strings. The two exceptions are intProperty4, which starts at -1,
 * and userIdProperty, which starts at null.
 */
package com.duowan.sdk.def;

import com.duowan.MLIVE.UserId;
import com.duowan.ark.bind.DependencyProperty;

@Deprecated
public class Properties {

    /**
     * Fields are static and initialized when the class loads, so their defaults hold until some
     * code sets a new value.
     */
    public static DependencyProperty<Long> longProperty1 = new DependencyProperty<>(0L);

    public static DependencyProperty<Boolean> booleanProperty1 = new DependencyProperty<>(false);

    public static DependencyProperty<Boolean> booleanProperty2 = new DependencyProperty<>(false);

    public static DependencyProperty<Integer> intProperty1 = new DependencyProperty<>(0);

    public static DependencyProperty<String> stringProperty1 = new DependencyProperty<>("");
    public static DependencyProperty<Boolean> booleanProperty3 = new DependencyProperty<>(false);

    public static DependencyProperty<String> stringProperty2 = new DependencyProperty<>("");

    public static DependencyProperty<Long> longProperty2 = new DependencyProperty<>(0L);

    public static DependencyProperty<String> stringProperty3 = new DependencyProperty<String>("");
    public static DependencyProperty<Integer> intProperty2 = new DependencyProperty<>(0);
    public static DependencyProperty<String> stringProperty4 = new DependencyProperty<String>("");

    public static DependencyProperty<Long> longProperty3 = new DependencyProperty<>(0L);
    public static DependencyProperty<String> stringProperty5 =  new DependencyProperty<String>("");

    public static DependencyProperty<Long> longProperty4 = new DependencyProperty<>(0L);

    public static DependencyProperty<Integer> intProperty3 = new DependencyProperty<>(0);
    /**
     * Starts at -1 rather than 0, so readers can tell an unset value from a real zero only if zero
     * is a valid value.
     */
    public static DependencyProperty<Integer> intProperty4 = new DependencyProperty<>(-1);
    public static DependencyProperty<Long> longProperty5 = new DependencyProperty<>(0L);
    public static DependencyProperty<Long> longProperty6 = new DependencyProperty<>(0L);


    public static DependencyProperty<Integer> intProperty5 = new DependencyProperty<>(0);
    public static DependencyProperty<Integer> intProperty6 = new DependencyProperty<>(0);

    /**
     * The only property with a null default; code reading it must handle null until a UserId is
     * set.
     */
    public static DependencyProperty<UserId> userIdProperty = new DependencyProperty<>(null);


    public static DependencyProperty<Long> longProperty7 = new DependencyProperty<>(0L);
    public static DependencyProperty<Long> longProperty8 = new DependencyProperty<>(0L);
    public static DependencyProperty<Long> longProperty9 = new DependencyProperty<>(0L);

    public static DependencyProperty<String> stringProperty6 = new DependencyProperty<String>("");

    public static DependencyProperty<Integer> intProperty7 = new DependencyProperty<>(0);

    public static DependencyProperty<Boolean> booleanProperty4 = new DependencyProperty<>(false);

    /**
     * Abstract and generic, but it declares no members, so subclasses inherit nothing from it.
     */
    public static abstract class AdapterProperty<T> {

    }
}
