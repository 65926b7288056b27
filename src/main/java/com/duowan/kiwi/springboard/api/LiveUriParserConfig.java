/*
 * Empty class with no fields or methods; instances carry no state.
 */
package com.duowan.kiwi.springboard.api;

public class LiveUriParserConfig {
}
