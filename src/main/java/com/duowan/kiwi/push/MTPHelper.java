package com.duowan.kiwi.push;

/**
 * Has no members; its numbered classes supply the MTP config, context and monitor adapters.
 */
public class MTPHelper {
}
