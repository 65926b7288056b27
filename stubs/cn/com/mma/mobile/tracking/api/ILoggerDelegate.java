package cn.com.mma.mobile.tracking.api;

/**
 * Plain stand-in for the MMA tracking SDK's log hook (ad services are not rebuilt); the stand-in
 * logs nothing through it.
 */
public interface ILoggerDelegate {
}
