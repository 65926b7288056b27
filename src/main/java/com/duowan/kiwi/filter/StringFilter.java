/*
 * Specializes Filter to the String type and adds no members of its own.
 */
package com.duowan.kiwi.filter;

public interface StringFilter extends Filter<String> {
}
