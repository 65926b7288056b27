package com.dallevex.mtp.hyns.retrofit;

public final class R {
}
