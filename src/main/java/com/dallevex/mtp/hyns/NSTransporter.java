/*
 * An HTTP transporter that also supplies a statistics listener, which may be null.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;

import org.jetbrains.annotations.Nullable;

public abstract class NSTransporter extends HttpTransporter {
    @Nullable
    protected abstract NSStat getStat();
}
