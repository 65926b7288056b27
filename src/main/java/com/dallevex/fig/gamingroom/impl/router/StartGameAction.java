/*
 * A JCE struct of thirteen string fields describing a game launch request, carried between Android
 * components as a Parcel byte array. Field i maps to JCE tag i in declaration order, from action
 * at 0 to login_type at 12, and readFrom, writeTo, display, equals and hashCode all walk the
 * fields in that same order. writeToParcel encodes through writeTo, and CREATOR decodes through
 * readFrom into a fresh instance, so changing a tag number on one side alone breaks the round
 * trip.
 */
package com.dallevex.fig.gamingroom.impl.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartGameAction extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each field defaults to a string equal to its own name, except action, which defaults to
     * "startgame"; these defaults survive only until readFrom replaces them.
     */
    public String action = "startgame";

    public String game_package = "game_package";

    public String game_name = "game_name";

    public String mobile_pic = "mobile_pic";

    public String game_type = "game_type";

    public String is_vertical = "is_vertical";

    public String op_type = "op_type";

    public String game_quality = "game_quality";

    public String trial_game = "trial_game";

    public String trial_url_action = "trial_url_action";

    public String ai_type = "ai_type";

    public String ai_ui_info = "ai_ui_info";

    public String login_type = "login_type";

    /**
     * Each setter is called with the field's current default, so the object ends in the same state
     * as its field initializers left it.
     */
    public StartGameAction() {
        this.setAction(this.action);
        this.setGamePackage(this.game_package);
        this.setGameName(this.game_name);
        this.setMobilePic(this.mobile_pic);
        this.setGameType(this.game_type);
        this.setIsVertical(this.is_vertical);
        this.setOpType(this.op_type);
        this.setGameQuality(this.game_quality);
        this.setTrialGame(this.trial_game);
        this.setTrialUrlAction(this.trial_url_action);
        this.setAiType(this.ai_type);
        this.setAiUiInfo(this.ai_ui_info);
        this.setLoginType(this.login_type);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAiType(String ai_type) {
        this.ai_type = ai_type;
    }

    public void setAiUiInfo(String ai_ui_info) {
        this.ai_ui_info = ai_ui_info;
    }

    @Override
    public Object clone() {

        Object result = null;

        try {
            // If the exception is thrown it is swallowed, and null is returned instead of a
            // shallow copy.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    public void setGameName(String game_name) {
        this.game_name = game_name;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Fields are printed in tag order under their field names, giving one labelled entry per
        // field.
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.action, "action");

        displayer.display(this.game_package, "game_package");

        displayer.display(this.game_name, "game_name");

        displayer.display(this.mobile_pic, "mobile_pic");

        displayer.display(this.game_type, "game_type");

        displayer.display(this.is_vertical, "is_vertical");

        displayer.display(this.op_type, "op_type");

        displayer.display(this.game_quality, "game_quality");

        displayer.display(this.trial_game, "trial_game");

        displayer.display(this.trial_url_action, "trial_url_action");

        displayer.display(this.ai_type, "ai_type");

        displayer.display(this.ai_ui_info, "ai_ui_info");

        displayer.display(this.login_type, "login_type");
    }

    public void setGamePackage(String game_package) {
        this.game_package = game_package;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        // The exact class must match, so subclasses never compare equal. Fields are then compared
        // one by one in tag order, and the first mismatch returns false; JceUtil.equals is used so
        // that null fields take part in the comparison.
        if (null != other && StartGameAction.class == other.getClass()) {
            StartGameAction that = (StartGameAction) other;

            if (!JceUtil.equals(this.action, that.action)) {
                return false;
            }

            if (!JceUtil.equals(this.game_package, that.game_package)) {
                return false;
            }

            if (!JceUtil.equals(this.game_name, that.game_name)) {
                return false;
            }

            if (!JceUtil.equals(this.mobile_pic, that.mobile_pic)) {
                return false;
            }

            if (!JceUtil.equals(this.game_type, that.game_type)) {
                return false;
            }

            if (!JceUtil.equals(this.is_vertical, that.is_vertical)) {
                return false;
            }

            if (!JceUtil.equals(this.op_type, that.op_type)) {
                return false;
            }

            if (!JceUtil.equals(this.game_quality, that.game_quality)) {
                return false;
            }

            if (!JceUtil.equals(this.trial_game, that.trial_game)) {
                return false;
            }

            if (!JceUtil.equals(this.trial_url_action, that.trial_url_action)) {
                return false;
            }

            if (!JceUtil.equals(this.ai_type, that.ai_type)) {
                return false;
            }

            if (!JceUtil.equals(this.ai_ui_info, that.ai_ui_info)) {
                return false;
            }

            if (!JceUtil.equals(this.login_type, that.login_type)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setGameQuality(String game_quality) {
        this.game_quality = game_quality;
    }

    public void setGameType(String game_type) {
        this.game_type = game_type;
    }

    public void setIsVertical(String is_vertical) {
        this.is_vertical = is_vertical;
    }

    @Override
    public int hashCode() {
        // The hash is built over the same thirteen fields that equals checks, in the same order,
        // so equal objects hash alike. Reordering the array changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.game_package),
                JceUtil.hashCode(this.game_name), JceUtil.hashCode(this.mobile_pic), JceUtil.hashCode(this.game_type),
                JceUtil.hashCode(this.is_vertical), JceUtil.hashCode(this.op_type),
                JceUtil.hashCode(this.game_quality), JceUtil.hashCode(this.trial_game),
                JceUtil.hashCode(this.trial_url_action), JceUtil.hashCode(this.ai_type),
                JceUtil.hashCode(this.ai_ui_info), JceUtil.hashCode(this.login_type)});
    }

    public void setLoginType(String login_type) {
        this.login_type = login_type;
    }

    public void setMobilePic(String mobile_pic) {
        this.mobile_pic = mobile_pic;
    }

    public void setOpType(String op_type) {
        this.op_type = op_type;
    }

    public void setTrialGame(String trial_game) {
        this.trial_game = trial_game;
    }

    public void setTrialUrlAction(String trial_url_action) {
        this.trial_url_action = trial_url_action;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every tag is optional; for an absent tag, readString returns null, which overwrites the
        // field's name-string default. A decoded object may therefore hold null fields, which
        // writeTo then omits.
        this.setAction(stream.readString(0, false));

        this.setGamePackage(stream.readString(1, false));

        this.setGameName(stream.readString(2, false));

        this.setMobilePic(stream.readString(3, false));

        this.setGameType(stream.readString(4, false));

        this.setIsVertical(stream.readString(5, false));

        this.setOpType(stream.readString(6, false));

        this.setGameQuality(stream.readString(7, false));

        this.setTrialGame(stream.readString(8, false));

        this.setTrialUrlAction(stream.readString(9, false));

        this.setAiType(stream.readString(10, false));

        this.setAiUiInfo(stream.readString(11, false));

        this.setLoginType(stream.readString(12, false));
    }

    @Override
    public void writeTo(JceOutputStream stream) {

        // Null fields are skipped rather than written, so a field cleared by readFrom or a setter
        // is left out of the encoded bytes, and a later readFrom turns it back into null.
        if (null != this.action) {
            stream.write(this.action, 0);
        }

        if (null != this.game_package) {
            stream.write(this.game_package, 1);
        }

        if (null != this.game_name) {
            stream.write(this.game_name, 2);
        }

        if (null != this.mobile_pic) {
            stream.write(this.mobile_pic, 3);
        }

        if (null != this.game_type) {
            stream.write(this.game_type, 4);
        }

        if (null != this.is_vertical) {
            stream.write(this.is_vertical, 5);
        }

        if (null != this.op_type) {
            stream.write(this.op_type, 6);
        }

        if (null != this.game_quality) {
            stream.write(this.game_quality, 7);
        }

        if (null != this.trial_game) {
            stream.write(this.trial_game, 8);
        }

        if (null != this.trial_url_action) {
            stream.write(this.trial_url_action, 9);
        }

        if (null != this.ai_type) {
            stream.write(this.ai_type, 10);
        }

        if (null != this.ai_ui_info) {
            stream.write(this.ai_ui_info, 11);
        }

        if (null != this.login_type) {
            stream.write(this.login_type, 12);
        }
    }

    public static final Parcelable.Creator<StartGameAction> CREATOR =
            new Parcelable.Creator<StartGameAction>() {

                @Override
                public StartGameAction createFromParcel(Parcel source) {
                    // The parcel holds a single byte array written by writeToParcel. Decoding
                    // starts from a new instance, so for tags present in the bytes, the field
                    // defaults are replaced.
                    byte[] bytes = source.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(bytes);
                    StartGameAction gameActionPack = new StartGameAction();
                    gameActionPack.readFrom(jceInputStream);
                    return gameActionPack;
                }

                @Override
                public StartGameAction[] newArray(int size) {
                    return new StartGameAction[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is encoded to JCE bytes first and written as one array, which matches
        // the single createByteArray call in CREATOR.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        // Only a byte array is written, with no file descriptors, so this is 0.
        return 0;
    }
}
