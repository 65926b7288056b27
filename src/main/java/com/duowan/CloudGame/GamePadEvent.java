/*
 * Groups a list of GamePadInput values with an int pad_id and encodes them as JCE tags 0 and 1.
 * The no-argument constructor leaves the list null. The two-argument constructor stores the
 * caller's list reference directly, so later changes to that list show up in the event. readFrom
 * uses a class-wide sample list, built on first use, to type the decoded elements, and the
 * Parcelable methods carry the JCE bytes as one array.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GamePadEvent extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<GamePadInput> inputs = null;
    public int pad_id = 0;

    public void setInputs(ArrayList<GamePadInput> arrayList) {
        this.inputs = arrayList;
    }

    public void setPad_id(int i) {
        this.pad_id = i;
    }

    /**
     * Keeps the given list itself, not a copy. Passing null gives the same inputs state as the
     * no-argument constructor.
     */
    public GamePadEvent(ArrayList<GamePadInput> arrayList, int i) {
        setInputs(arrayList);
        setPad_id(i);
    }

    public GamePadEvent() {
        setInputs(this.inputs);
        setPad_id(this.pad_id);
    }

    /**
     * The copy is shallow, so the clone and its source share one inputs list and the same
     * elements.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.inputs, "inputs");
        jceDisplayer.display(this.pad_id, "pad_id");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GamePadEvent.class != obj.getClass()) {
            return false;
        }
        GamePadEvent gamePadEvent = (GamePadEvent) obj;
        // Compares the lists first, then pad_id. Both must match.
        return JceUtil.equals(this.inputs, gamePadEvent.inputs) && JceUtil.equals(this.pad_id, gamePadEvent.pad_id);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.inputs), JceUtil.hashCode(this.pad_id)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built once and shared by all instances. Its single default GamePadInput element only
        // tells the stream which element type to decode for tag 0.
        if (defaultInputs == null) {
            defaultInputs = new ArrayList<>();
            GamePadInput gamePadInput = new GamePadInput();
            defaultInputs.add(gamePadInput);
        }
        // The result replaces inputs whether or not tag 0 was present in the stream.
        setInputs((ArrayList) jceInputStream.read(defaultInputs, 0, false));
        setPad_id(jceInputStream.read(this.pad_id, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<GamePadInput> arrayList = this.inputs;
        // A null list is left out, so an event built by the no-argument constructor encodes only
        // pad_id under tag 1.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(this.pad_id, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GamePadEvent> CREATOR = new Parcelable.Creator<GamePadEvent>() {
        public GamePadEvent createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Starts from null inputs and a pad_id of 0 before decoding.
            GamePadEvent gamePadEvent = new GamePadEvent();
            gamePadEvent.readFrom(jceInputStream);
            return gamePadEvent;
        }

        public GamePadEvent[] newArray(int i) {
            return new GamePadEvent[i];
        }
    };
    /**
     * A static sample list shared by all instances. It stays null until the first readFrom fills
     * it.
     */
    public static ArrayList<GamePadInput> defaultInputs = null;
}
