/*
 * Declares no members, so it offers callers nothing to use.
 */
package com.duowan.kiwi;

public class DownloadConst {
}
