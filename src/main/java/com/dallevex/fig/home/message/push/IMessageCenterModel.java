package com.dallevex.fig.home.message.push;

/**
 * Empty interface with no methods; MessageCenterModel implements it.
 */
public interface IMessageCenterModel {
}
