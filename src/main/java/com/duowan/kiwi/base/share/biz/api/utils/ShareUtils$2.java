/*
 * Package-private class with an empty body, holding no state or behavior.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

class ShareUtils$2
{
}
