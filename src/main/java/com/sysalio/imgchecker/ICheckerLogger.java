/*
 * Declares the single debug-logging callback and a source-retained marker annotation for level
 * values.
 */
package com.sysalio.imgchecker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICheckerLogger {

    @Retention(RetentionPolicy.SOURCE)
    @interface LoggerLever{
    }

    void d(String header, String content);

}
