// Stand-in for the face-detection SDK's key-point model (the SDK is not rebuilt); no member is read.
package com.dallevex.ai.model;

public class HYPoint {
}
