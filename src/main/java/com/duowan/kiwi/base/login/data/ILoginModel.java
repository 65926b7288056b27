/*
 * Groups plain value holders for login outcomes as nested classes, which an interface makes
 * implicitly public and static, so each is created without any outer instance. Most expose final
 * public fields set once in the constructor; the picture-code and register-check holders keep
 * private fields, and only the register-check one can be changed after construction.
 */
package com.duowan.kiwi.base.login.data;

import android.graphics.Bitmap;

import java.util.List;

public interface ILoginModel {

    class LoginPicCode {
        private Bitmap bitmap;

        public LoginPicCode(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    class LoginVerifyFail {
        public final long mUid;
        public final int errorCode;
        public final String errorDes;
        public LoginVerifyFail(long uid, int code, String desc) {
            mUid = uid;
            errorCode = code;
            errorDes = desc;
        }
    }

    class LoginVerify {
        public final long mUid;
        /**
         * Keeps the caller's list reference as given, so later changes to that list still show
         * through here despite the final field.
         */
        public final List<VerifyStrategy> mStrategies;
        public final int errorCode;
        public final String errorDes;

        /**
         * Arguments arrive as uid, code, description, then strategies, which is not the order the
         * fields are declared in.
         */
        public LoginVerify(long uid, int code, String desc, List<VerifyStrategy> strategyList) {
            mUid = uid;
            mStrategies = strategyList;
            errorCode = code;
            errorDes = desc;
        }

        @Override
        public String toString() {
            // Leaves out errorCode and errorDes, so logged instances show only the uid and
            // strategies.
            return "LoginVerify{" +
                    "mUid=" + mUid +
                    ", mStrategies=" + mStrategies +
                    '}';
        }
    }

    class UdbToken {
        public final int tokenType;
        public final long uid;
        public final String token;

        public UdbToken(int type, long uid, String token) {
            tokenType = type;
            this.uid = uid;
            this.token = token;
        }

        @Override
        public String toString() {
            // Wraps the token in quotes so an empty token stays visible in the output.
            return "UdbToken{" +
                    "tokenType=" + tokenType +
                    ", uid=" + uid +
                    ", token='" + token + '\'' +
                    '}';
        }
    }

    class CheckRegisterEvent {
        private boolean canRegister;
        public CheckRegisterEvent(boolean canRegister) {
            this.canRegister = canRegister;
        }

        public boolean canRegister() {
            return canRegister;
        }

        /**
         * The only setter among these holders, letting the register flag be flipped after
         * construction.
         */
        public void setCanRegister(boolean canRegister) {
            this.canRegister = canRegister;
        }
    }
}
