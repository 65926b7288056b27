package com.dallevex.hyquic;

/**
 * Auto-generated
 *
 */
@SuppressWarnings("all")
public final class R {
    private R() {
    }
}
