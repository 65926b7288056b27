/*
 * Serializable carrier that pairs an int type code with a list of MediaEntity items and an
 * optional position, filled through public fields or constructors.
 */
package com.guoxiaoxing.phoenix.picker.model;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventEntity implements Serializable {
    public List<MediaEntity> mediaList = new ArrayList<>();

    public int position;
    public int type;

    public EventEntity() {

    }

    /**
     * Keeps the caller's list reference itself in place of the default empty list, so passing null
     * leaves mediaList null.
     */
    public EventEntity(int type, List<MediaEntity> mediaList) {
        this.type = type;
        this.mediaList = mediaList;
    }

    public EventEntity(int type, List<MediaEntity> mediaList, int current) {
        this.type = type;
        this.position = current;
        this.mediaList = mediaList;
    }

}
