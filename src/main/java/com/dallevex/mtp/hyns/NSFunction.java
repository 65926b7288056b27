package com.dallevex.mtp.hyns;

/**
 * One call of an NS interface method on its way through a transporter; statistics hooks
 * (NSStat) are handed it.
 */
public abstract class NSFunction<T> {
}
