package com.duowan.ark.bind;

/**
 * Turns a business object (BO) into what a view shows (VO).
 */
public interface DataConverter<VO, BO> {
    VO convert(BO data);
}
