package com.dallevex.mtp.dynamicconfig.api;

/**
 * The experiments of the dynamic config.
 */
public interface IExperimentConfig extends IDataConfig {
}
