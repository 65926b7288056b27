/*
 * An empty class with no fields or methods.
 */
package com.duowan.biz.util.image;

public class FrescoConfig {
}
