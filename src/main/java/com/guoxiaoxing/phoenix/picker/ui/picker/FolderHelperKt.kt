package com.guoxiaoxing.phoenix.picker.ui.picker
