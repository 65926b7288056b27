/*
 * Holds the shared log tag that ImageChecker passes with each report.
 */
package com.sysalio.imgchecker;

public class Constants {

    final static String TAG = "ImageChecker";

}
