/*
 * Holds a shared Random seeded from the clock and a list of the 62 ASCII letters and digits, built
 * once in the static initializer.
 */
package com.duowan.ark.http.v2.test.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomDataGenerator {

    public static final Random random = new Random();

    /**
     * Digits come first, then lowercase, then uppercase, so index 0 is '0', 10 is 'a' and 36 is
     * 'A'.
     */
    public static final List<Character> charList = new ArrayList<>();

    static {
        random.setSeed(System.currentTimeMillis());

        //digits
        for(char i = '0'; i <= '9'; i++){
            charList.add(i);
        }
        //lowercase letters
        for (char i = 'a'; i <= 'z'; i++){
            charList.add(i);
        }
        //uppercase letters
        for (char i = 'A'; i <= 'Z'; i++){
            charList.add(i);
        }
    }


}
