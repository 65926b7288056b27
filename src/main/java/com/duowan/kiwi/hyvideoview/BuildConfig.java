package com.duowan.kiwi.hyvideoview;

final public class BuildConfig {
}
