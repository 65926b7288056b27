package com.dallevex.mtp.dynamicconfig.api;

/**
 * The params of the dynamic config.
 */
public interface IParamsConfig extends IDataConfig {
}
