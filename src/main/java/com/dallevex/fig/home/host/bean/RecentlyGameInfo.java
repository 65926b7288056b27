package com.dallevex.fig.home.host.bean;

/**
 * Has no fields. The recently played list binds CloudGameBaseInfo objects directly.
 */
public class RecentlyGameInfo {
}
