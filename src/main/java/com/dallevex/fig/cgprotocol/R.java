package com.dallevex.fig.cgprotocol;

public final class R {
}
