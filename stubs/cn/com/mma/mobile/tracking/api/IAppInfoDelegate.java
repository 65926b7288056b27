package cn.com.mma.mobile.tracking.api;

/**
 * Plain stand-in for the MMA tracking SDK's app-info hook (ad services are not rebuilt); the
 * stand-in asks it nothing.
 */
public interface IAppInfoDelegate {
}
