/*
 * Empty interface with no members; implementing it adds no constants or methods.
 */
package com.dallevex.adbusiness.toolbox;

public interface AdDownLoadType {
}
