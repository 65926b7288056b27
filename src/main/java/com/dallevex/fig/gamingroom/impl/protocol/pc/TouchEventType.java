/*
 * Creates four named touch event kinds at class load, each constructor storing itself in the
 * shared types array at its index, so types[i].toString() gives that name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

public final class TouchEventType {
    public String name=new String();
    public static TouchEventType[] types = new TouchEventType[4];

    static {
        new TouchEventType(0,0,"TOUCH_POINT_START");
        new TouchEventType(1,1,"TOUCH_POINT_MOVE");
        new TouchEventType(2,2,"TOUCH_POINT_END");
        new TouchEventType(3,3,"TOUCH_POINT_CANCEL");
    }

    public TouchEventType(int index,int value,String name){
        this.name=name;
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        this.types[index]=this;
    }

    @Override
    public String toString(){
        return this.name;
    }
}
