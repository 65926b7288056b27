/*
 * Abstract base for list report info objects, requiring subclasses to be Parcelable.
 */
package com.duowan.base.report.hiido.api;

import android.os.Parcelable;

public abstract class BaseHuyaListReportInfo implements Parcelable {
}
