package com.dallevex.hyquic;

public final class R {
  private R() { }
}
