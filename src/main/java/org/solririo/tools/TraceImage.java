/*
 * Declares an empty public class with no fields or methods.
 */
package org.solririo.tools;

public class TraceImage {
}
