/*
 * A single shared helper that gives React Native the map from JS command names to integer ids,
 * then runs the matching HYRNImageView method when an id arrives. getCommandsMap supplies the
 * names and ids, and receiveCommand acts on them.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;

import java.util.Map;

/**
 * 命令帮助类，负责命令映射和命令处理
 * <p>
 * 当前支持命令：
 * - startAnimation：开始播放动画
 * - stopAnimation: 停止播放动画
 */
public class ImageViewCommandHelper {

  private ImageViewCommandHelper() {
  }

  /**
   * The instance is created once, when instance() first touches this class.
   */
  static class Holder {
    private static final ImageViewCommandHelper INSTANCE = new ImageViewCommandHelper();

    private Holder() {
    }
  }

  public static ImageViewCommandHelper instance() {
    return Holder.INSTANCE;
  }

  interface Commands {
    String CMD_START_ANIMATION = "startAnimation";
    String CMD_STOP_ANIMATION = "stopAnimation";

    /**
     * These ids must match both the map returned by getCommandsMap and the cases in
     * receiveCommand.
     */
    int CMD_ID_START_ANIMATION = 0;
    int CMD_ID_STOP_ANIMATION = 1;
  }

  public Map<String, Integer> getCommandsMap() {
    return MapBuilder.of(
        Commands.CMD_START_ANIMATION, Commands.CMD_ID_START_ANIMATION,
        Commands.CMD_STOP_ANIMATION, Commands.CMD_ID_STOP_ANIMATION);
  }

  /**
   * A null view returns at once, and ids other than the two above fall through the switch with no
   * action.
   */
  public void receiveCommand(HYRNImageView view, int commandId, @Nullable ReadableArray args) {
    if (view == null) {
      return;
    }
    switch (commandId) {
      case Commands.CMD_ID_START_ANIMATION:
        view.startAnimation();
        break;
      case Commands.CMD_ID_STOP_ANIMATION:
        view.stopAnimation();
        break;
    }
  }

}
