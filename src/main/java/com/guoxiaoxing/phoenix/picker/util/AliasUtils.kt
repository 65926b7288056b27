package com.guoxiaoxing.phoenix.picker.util

// 别名工具
