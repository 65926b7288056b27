package com.dallevex.mtp.hyns;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the protocol that serves an NS interface. Callers write it both as @NSApi(X.class) and as
 * @NSApi(protocol = X.class); NS reads whichever one is set.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NSApi {
    Class<? extends NSProtocol> value() default NSProtocol.class;

    Class<? extends NSProtocol> protocol() default NSProtocol.class;
}
