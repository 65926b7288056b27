package com.dallevex.mtp.hyns.wup;

/**
 * A WUP call named by its servant and function.
 */
public interface WupFuncApi {

    String getServantName();

    String getFuncName();
}
