/*
 * Holds the settings that HYVideoView.updateHyConfig reads to initialize a video view: one player
 * configuration and two node trees. The setters return the same instance so calls can be chained.
 * The media controller node has no setter and is assigned through its public field.
 */
package com.duowan.kiwi.hyvideoview;

import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;

/**
 * 配置类主要用来对HYVideoView进行初始化配置
 *
 */

public class HYVideoConfig {
    public IPlayerConfig.PlayerConfig playerConfig;
    public CompositeNode mediaControllerNode;
    public CompositeNode bizContainerNode;

    public CompositeNode getMediaController() {
        return mediaControllerNode;
    }

    public CompositeNode getBizContainerNode() {
        return bizContainerNode;
    }

    public IPlayerConfig.PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /**
     * 业务容器也就是把业务方的控制面板Node当做业务容器的子Node
     */
    public HYVideoConfig setBizContainerNode(CompositeNode node) {
        bizContainerNode = node;
        return this;
    }

    public HYVideoConfig setPlayerConfig(IPlayerConfig.PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        return this;
    }
}
