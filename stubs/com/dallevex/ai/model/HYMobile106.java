// Stand-in for the face-detection SDK's 106-point face model (the SDK is not rebuilt); no member is read.
package com.dallevex.ai.model;

public class HYMobile106 {
}
