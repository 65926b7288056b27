package com.dallevex.fig.floating;

public final class R {
}
