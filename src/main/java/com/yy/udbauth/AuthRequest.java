/*
 * Builds the JSON request bodies that the auth client sends, with one nested class per operation.
 * Each request class keeps its inputs in public fields. Its marshall() writes them as string
 * values into a fresh inner object, files that object in the shared root object under an
 * operation-specific key, then calls AuthBaseReq.marshall(). That base method adds op_cmd and
 * json_ver, stores the text in json and returns its bytes. Several login, registration and
 * password requests also write a "req_log" entry through LogHelper during marshall(), and every
 * JSONObject.put goes through the two static put helpers so JSON errors are printed rather than
 * thrown.
 */
package com.yy.udbauth;

import com.yy.udbauth.log.LogHelper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This outer class has no instance state; every request type, code table and put helper is a
 * static member reached as AuthRequest.X.
 */
public class AuthRequest {
	/**
	 * Anti-brute-force strategy codes, sent as the decimal "strategy" string. Apart from NONE each
	 * value is a distinct power of two, so a bitwise OR such as PICCODE | SMSCODE gives 9 and each
	 * flag can still be read back from that number.
	 */
	public interface STRATEGY {
		/** 0. 不使用防brute-force */
		int NONE    = 0;
		/** 1. 使用图形验证码 */
		int PICCODE = 1;
		/** 2. 使用手机动态令牌 */
		int MOBTOKEN= 2;
		/** 4. 使用硬件令牌认证 */
		int HWTOKEN = 4;
		/** 8.使用短信令牌认证 */
		int SMSCODE = 8;	
		/** 16.使用滑动验证码 */
		int SLIDE   = 16;
		/** 32.短信上行 */
		int SMS_UP =32;		
	}

	/**
	 * Operation codes, written to the root "op_cmd" key as decimal strings. Each request class
	 * copies one into its OP_CMD constant. OP_SMS_REG_LOGIN (5) is shared by RegisterReq and
	 * SmsRegloginReq, which differ only in the "type" inside their body. OP_INVALID_REQ is what
	 * AuthBaseReq reports when opCmd() is not overridden.
	 */
	public interface OpCmd {
		int OP_ANONYMOUS_LOGIN = 19;
		int OP_CANCEL = 15;
		int OP_CHECK_MOD_PWD = 16;
		int OP_CHECK_REGISTER = 17;
		int OP_CHECK_SMS_UP = 11;
		int OP_CHECK_USER_EXIST = 18;
		int OP_CREDIT_LOGIN = 2;
		int OP_INVALID_REQ = -1;
		int OP_LOG_REPORT = 10;
		int OP_OPEN_APP_CHECK = 100;
		int OP_OPEN_CREDIT_LOGIN = 102;
		int OP_OPEN_PWD_LOGIN = 101;
		int OP_PASSWORD_LOGIN = 1;
		int OP_QRCODE_CANCEL = 22;
		int OP_QRCODE_CHECK = 20;
		int OP_QRCODE_CONFIRM = 21;
		int OP_QRCODE_LOGIN = 14;
		int OP_QUERY = 8;
		int OP_QUICK_MOD_PWD = 9;
		int OP_REFRESH_PIC = 7;
		int OP_SEND_SMS = 4;
		int OP_SMS_MOD_PWD = 6;
		int OP_SMS_REG_LOGIN = 5;
		int OP_THIRD_LOGIN = 13;
		int OP_TICKET_LOGIN = 3;
		int OP_VERIFY_SMSCODE = 12;
	}

	/**
	 * Base of every request. Subclasses override opCmd() and getContext(), and override marshall()
	 * to fill getParentJsonObject() before delegating here, so the root ends up holding one
	 * operation object plus op_cmd and json_ver.
	 */
	public static class AuthBaseReq implements Serializable {
		/**
		 * Fixes the serialized form of this class; changing the value makes instances serialized
		 * before the change fail to deserialize.
		 */
		public static final long serialVersionUID = -2155227490328940982L;

		/**
		 * Text of the last marshall() result. It starts as "{}" and, unlike the root object, is
		 * kept by Java serialization.
		 */
		public String json = "{}";

		/**
		 * Root object shared by the subclass marshall() and this class's marshall(). Being
		 * transient, it comes back null after Java deserialization, because that path does not run
		 * this initializer. It lives as long as the request, so marshalling the same instance
		 * again replaces the same keys instead of starting a new object.
		 */
		public transient JSONObject mRootJsonObject = new JSONObject();

		public JSONObject getParentJsonObject() {
			return mRootJsonObject;
		}

		/**
		 * Finishes the body after a subclass has placed its operation object. Both codes go in as
		 * strings: a LoginReq, for example, yields op_cmd "1" and json_ver "0". String.getBytes()
		 * encodes the text in the platform default charset.
		 */
		public byte[] marshall() {
			put(mRootJsonObject, "op_cmd", Integer.toString(opCmd()));
			put(mRootJsonObject, "json_ver", Integer.toString(getJsonVer()));
			// After this, json matches the returned bytes until the next marshall() call.
			json = mRootJsonObject.toString();
			return json.getBytes();
		}

		/**
		 * Each subclass overrides this; the base value -1 marks a request with no operation.
		 */
		public int opCmd() {
			return OpCmd.OP_INVALID_REQ;
		}

		/**
		 * No class here overrides this, so json_ver is "0" on every body built by the shown code.
		 */
		public int getJsonVer() {
			return 0;
		}

		/**
		 * Subclasses return the context string the caller supplied; the base has none.
		 */
		public String getContext() {
			return null;
		}
	}

	/**
	 * App check request: appid, appsign, device_id, uid and context go under "app_check_req" with
	 * op_cmd 100. It writes no log entry.
	 */
	public static class OpenCheckAppReq extends AuthBaseReq {
		public static final long serialVersionUID = 5494653124928456L;
		public static final int OP_CMD = OpCmd.OP_OPEN_APP_CHECK;

		public String appid;
		public String appSign;
		public String deviceId;
		public String uid;
		public String context;

		public OpenCheckAppReq(String appid, String appSign, String deviceId, String uid, String context) {
			super();
			this.appid = appid;
			this.appSign = appSign;
			this.deviceId = deviceId;
			this.uid = uid;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "appid", appid);
			put(jsonObject, "appsign", appSign);
			put(jsonObject, "device_id", deviceId);
			put(jsonObject, "uid", uid);
			put(jsonObject, "context", context);
			// The inner object is attached before super.marshall() so that the root serialized
			// there already contains it.
			put(getParentJsonObject(), "app_check_req", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Password login: the body goes under "pwd_login" with op_cmd 1, carrying strategy (a STRATEGY
	 * code) and stra_token alongside the credentials. The password field is sent exactly as given;
	 * nothing here transforms it.
	 */
	public static class LoginReq extends AuthBaseReq {

		public static final long serialVersionUID = -4229409087135379087L;

		public int strategy = 0;
		public String user, passwordSha1, context;

		public String strategyToken;

		public static final int OP_CMD = OpCmd.OP_PASSWORD_LOGIN;

		public LoginReq(String user, String passwordSha1, int strategy, String strategyToken, String context) {
			this.user = user;
			this.passwordSha1 = passwordSha1;
			this.strategy = strategy;
			this.strategyToken = strategyToken;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "password", passwordSha1);
			// Numeric fields are sent as strings throughout, so strategy 1 becomes "1". String
			// fields that are null, such as a missing stra_token, are left out, because org.json's
			// put removes a key whose value is null.
			put(jsonObject, "strategy", Integer.toString(strategy));
			put(jsonObject, "stra_token", strategyToken);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "pwd_login", jsonObject);
			// The log entry is written before the root is finished, and again on every further
			// marshall() call on the same instance.
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), user, "0", Integer.toString(OP_CMD), Integer.toString(strategy), context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Ticket login under "ticket_login", op_cmd 3. The constructor's appid parameter is stored as
	 * ticketAppId and sent as "appid". In the log call the uid goes in the fifth argument and the
	 * fourth stays empty.
	 */
	public static class TicketLoginReq extends AuthBaseReq {
		public static final long serialVersionUID = -523781001157606608L;

		public static final int OP_CMD = OpCmd.OP_TICKET_LOGIN;

		public String uid, ticket, context;
		public String ticketAppId;

		public TicketLoginReq(String uid, String ticket, String appid, String context) {
			this.uid = uid;
			this.ticket = ticket;
			this.context = context;
			this.ticketAppId = appid;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "uid", uid);
			put(jsonObject, "ticket", ticket);
			put(jsonObject, "appid", ticketAppId);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "ticket_login", jsonObject);
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), "", uid, Integer.toString(OP_CMD), null, context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Credit login under "credit_login", op_cmd 2, sending uid, credit, strategy, stra_token and
	 * context.
	 */
	public static class CreditLoginReq extends AuthBaseReq {
		public static final long serialVersionUID = 7733784382956730164L;

		public static final int OP_CMD = OpCmd.OP_CREDIT_LOGIN;

		public int strategy = 0;
		public String uid, credit, context;

		public String strategyToken;

		public CreditLoginReq(String uid, String credit, int strategy, String strategyToken, String context) {
			this.uid = uid;
			this.credit = credit;
			this.strategy = strategy;
			this.strategyToken = strategyToken;
			this.context = context;
		}

		/**
		 * Fetches the credit with AuthSDK.getCredit(uid) once, here. marshall() therefore sends
		 * the value returned at construction time rather than doing a fresh lookup.
		 */
		public CreditLoginReq(String uid, int strategy, String strategyToken, String context) {
			this.uid = uid;
			this.credit = AuthSDK.getCredit(uid);
			this.strategy = strategy;
			this.strategyToken = strategyToken;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "uid", uid);
			put(jsonObject, "credit", credit);
			put(jsonObject, "strategy", Integer.toString(strategy));
			put(jsonObject, "stra_token", strategyToken);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "credit_login", jsonObject);
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), "", uid, Integer.toString(OP_CMD), Integer.toString(strategy), context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Credit login for an open app: the fields of CreditLoginReq plus appid, appsign and
	 * device_id, under "credit_login_auth" with op_cmd 102.
	 */
	public static class OpenCreditLoginReq extends AuthBaseReq {
		public static final long serialVersionUID = -3798767449279087L;

		public static final int OP_CMD = OpCmd.OP_OPEN_CREDIT_LOGIN;

		public int strategy = 0;
		public String uid, credit, context;

		public String strategyToken;
		public String appid, appSign, deviceId;

		public OpenCreditLoginReq(String uid, String credit, int strategy, String strategyToken, String appid, String appSign, String deviceId, String context) {
			this.uid = uid;
			this.credit = credit;
			this.strategy = strategy;
			this.strategyToken = strategyToken;
			this.appid = appid;
			this.appSign = appSign;
			this.deviceId = deviceId;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "uid", uid);
			put(jsonObject, "credit", credit);
			put(jsonObject, "strategy", Integer.toString(strategy));
			put(jsonObject, "stra_token", strategyToken);
			put(jsonObject, "appid", appid);
			put(jsonObject, "appsign", appSign);
			put(jsonObject, "device_id", deviceId);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "credit_login_auth", jsonObject);
			// Unlike CreditLoginReq, the log call gets the uid as its fourth argument and "0" as
			// its fifth.
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), uid, "0", Integer.toString(OP_CMD), Integer.toString(strategy), context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Password login for an open app: the fields of LoginReq plus appid, appsign and device_id,
	 * under "pwd_login_auth" with op_cmd 101.
	 */
	public static class OpenPwdLoginReq extends AuthBaseReq {
		public static final long serialVersionUID = -345124578579279087L;

		public static final int OP_CMD = OpCmd.OP_OPEN_PWD_LOGIN;

		public int strategy = 0;
		public String user, passwordSha1, context;
		public String strategyToken;

		public String appid;
		public String appSign, deviceId;

		public OpenPwdLoginReq(String user, String passwordSha1, int strategy, String strategyToken, String appid, String appSign, String deviceId, String context) {
			this.user = user;
			this.passwordSha1 = passwordSha1;
			this.strategy = strategy;
			this.strategyToken = strategyToken;
			this.appid = appid;
			this.appSign = appSign;
			this.deviceId = deviceId;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "password", passwordSha1);
			put(jsonObject, "strategy", Integer.toString(strategy));
			put(jsonObject, "stra_token", strategyToken);
			put(jsonObject, "appid", appid);
			put(jsonObject, "appsign", appSign);
			put(jsonObject, "device_id", deviceId);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "pwd_login_auth", jsonObject);
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), user, "0", Integer.toString(OP_CMD), Integer.toString(strategy), context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * SMS send request under "send_sms", op_cmd 4, with no log entry. The three shorter
	 * constructors all delegate to the seven-argument one. They differ in whether user is a uid,
	 * whether a secondary mobile is given, and which SMS type is used.
	 */
	public static class SendSmsReq extends AuthBaseReq {
		public static final long serialVersionUID = 2263399049883589649L;

		public static final int OP_CMD = OpCmd.OP_SEND_SMS;
		public static final int SMS_TYPE_REGISTER_OR_LOGIN = 1;
		public static final int SMS_TYPE_LOGIN_OR_MODPWD = 2;
		/**
		 * These are instance fields, not static constants, so reading them needs an instance.
		 * marshall() picks "1" when isUid is set and "0" otherwise.
		 */
		public final String USER_TYPE_USERNAME = "0", USER_TYPE_UID = "1";

		/**
		 * These initial values never survive construction, because every constructor reaches the
		 * general one, which assigns all seven fields.
		 */
		public int smsType = SMS_TYPE_REGISTER_OR_LOGIN;
		public int strategy = STRATEGY.NONE;
		public String user, secMobile, strategyToken, context;
		public boolean isUid;

		/**
		 * 以UID发送短信，类型为SMS_TYPE_LOGIN_OR_MODPWD
		 * @param user
		 * @param strategy
		 * @param strategyToken
		 * @param context
		 */
		public SendSmsReq(String user, int strategy, String strategyToken, String context) {
			// Treats user as a uid (user_type "1"), with no secondary mobile and SMS type 2.
			this(user, null, true, SMS_TYPE_LOGIN_OR_MODPWD, strategy, strategyToken, context);
		}

		/**
		 * 以指定短信类型发送短信
		 * @param user
		 * @param smsType
		 * @param strategy
		 * @param strategyToken
		 * @param context
		 */
		public SendSmsReq(String user, int smsType, int strategy, String strategyToken, String context) {
			// This overload is chosen when the second argument is an int. User is a username
			// (user_type "0"), there is no secondary mobile, and the caller picks the SMS type:
			// SMS_TYPE_REGISTER_OR_LOGIN, for example, sends type "1".
			this(user, null, false, smsType, strategy, strategyToken, context);
		}

		/**
		 * 以指定手机发送验证短信，类型为SMS_TYPE_LOGIN_OR_MODPWD
		 * @param user
		 * @param secMobile 用户辅助手机号
		 * @param strategy
		 * @param strategyToken
		 * @param context
		 */
		public SendSmsReq(String user, String secMobile, int strategy, String strategyToken, String context) {
			// This overload is chosen when the second argument is a String, including a literal
			// null, since null cannot bind to an int. It sends type 2 with user_type "0".
			this(user, secMobile, false, SMS_TYPE_LOGIN_OR_MODPWD, strategy, strategyToken, context);
		}

		/**
		 * 通用构造
		 * @param user
		 * @param secMobile
		 * @param isUid
		 * @param smsType
		 * @param strategy
		 * @param strategyToken
		 * @param context
		 */
		public SendSmsReq(String user, String secMobile, boolean isUid, int smsType, int strategy, String strategyToken, String context) {
			super();
			this.user = user;
			this.secMobile = secMobile;
			this.isUid = isUid;
			this.smsType = smsType;
			this.strategy = strategy;
			this.strategyToken = strategyToken;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "sec_mobile", secMobile);
			// When secMobile is null, the sec_mobile key set just above is dropped from the body.
			put(jsonObject, "user_type", isUid ? USER_TYPE_UID : USER_TYPE_USERNAME);	
			put(jsonObject, "type", Integer.toString(smsType));
			put(jsonObject, "strategy", Integer.toString(strategy));
			put(jsonObject, "stra_token", strategyToken);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "send_sms", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * SMS registration without login. It shares op_cmd 5 and the "sms_reglogin" key with
	 * SmsRegloginReq, and the two are told apart only by the "type" field.
	 */
	public static class RegisterReq extends AuthBaseReq {
		public static final long serialVersionUID = -1754640489764223067L;

		public static final int OP_CMD = OpCmd.OP_SMS_REG_LOGIN;
		public static final int TYPE_REGISTER_AND_LOGIN = 0;
		public static final int TYPE_REGISTER_ONLY = 1;

		public String mobile, smsCode, passwordSha1 = null, context;

		/**
		 * 短信注册
		 *
		 * @param mobile
		 * @param smsCode
		 * @param passwordSha1
		 * @param context
		 */
		public RegisterReq(String mobile, String smsCode, String passwordSha1, String context) {
			this.mobile = mobile;
			this.smsCode = smsCode;
			this.passwordSha1 = passwordSha1;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "mobile", mobile);
			put(jsonObject, "sms_code", smsCode);
			put(jsonObject, "password", passwordSha1);
			// Always 1 here, whatever the inputs.
			put(jsonObject, "type", Integer.toString(TYPE_REGISTER_ONLY));
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "sms_reglogin", jsonObject);
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), mobile, "0", Integer.toString(OP_CMD), null, context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}

		/**
		 * Classifies an already serialized body, such as json after marshall(). It parses the
		 * text, reads sms_reglogin.type, and returns true only when that equals 1. The type is
		 * stored as the string "1", which org.json's getInt converts to a number.
		 */
		public static boolean isRegisterReq(String req) {
			boolean res = false;
			// Any JSONException leaves the result false: unparsable text, a missing sms_reglogin
			// object, or a missing or non-numeric type. For example, {"sms_reglogin":{"type":"0"}}
			// gives false here and true from isSmsRegloginReq.
			try {
				JSONObject jsonObject = new JSONObject(req);
				jsonObject = jsonObject.getJSONObject("sms_reglogin");
				res = jsonObject.getInt("type") == TYPE_REGISTER_ONLY;
			} catch (JSONException e) {
			}
			return res;
		}
	}

	/**
	 * SMS register-and-login. The body has the same shape as RegisterReq's, but type is always 0.
	 * The three-argument constructor leaves the password null, so the "password" key is omitted.
	 */
	public static class SmsRegloginReq extends AuthBaseReq {
		public static final long serialVersionUID = -5185074958697095217L;

		public static final int OP_CMD = OpCmd.OP_SMS_REG_LOGIN;
		public static final int TYPE_REGISTER_AND_LOGIN = 0;
		public static final int TYPE_REGISTER_ONLY = 1;

		public String mobile, smsCode, passwordSha1 = null, context;

		/**
		 * 短信注册和登录
		 *
		 * @param mobile
		 * @param smsCode
		 * @param context
		 */
		public SmsRegloginReq(String mobile, String smsCode, String context) {
			this.mobile = mobile;
			this.smsCode = smsCode;
			this.passwordSha1 = null;
			this.context = context;
		}

		/**
		 * 短信注册和登录
		 *
		 * @param mobile
		 * @param smsCode
		 * @param passwordSha1
		 * @param context
		 */
		public SmsRegloginReq(String mobile, String smsCode, String passwordSha1, String context) {
			this.mobile = mobile;
			this.smsCode = smsCode;
			this.passwordSha1 = passwordSha1;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "mobile", mobile);
			put(jsonObject, "sms_code", smsCode);
			put(jsonObject, "password", passwordSha1);
			put(jsonObject, "type", Integer.toString(TYPE_REGISTER_AND_LOGIN));
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "sms_reglogin", jsonObject);
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), mobile, "0", Integer.toString(OP_CMD), null, context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}

		/**
		 * Mirror of RegisterReq.isRegisterReq: true only when sms_reglogin.type converts to 0, and
		 * false on any JSON error. A body with no type gives false from both methods.
		 */
		public static boolean isSmsRegloginReq(String req) {
			boolean res = false;
			try {
				JSONObject jsonObject = new JSONObject(req);
				jsonObject = jsonObject.getJSONObject("sms_reglogin");
				res = jsonObject.getInt("type") == TYPE_REGISTER_AND_LOGIN;
			} catch (JSONException e) {
			}
			return res;
		}
	}

	/**
	 * Password reset by SMS under "sms_modpawd", op_cmd 6, with the new password under "pwd". The
	 * constructor decides the mode. The four-argument form nulls user and sets loginMobile. The
	 * five-argument form sets user and secMobile and leaves loginMobile null.
	 */
	public static class SmsModPwdReq extends AuthBaseReq {
		public static final long serialVersionUID = 5177176641334949964L;

		public static final int OP_CMD = OpCmd.OP_SMS_MOD_PWD;
		public String loginMobile,secMobile, smsCode, passwordSha1, user;
		public String context;

		/**
		 * 短信修改密码-注册手机用户使用
		 *
		 * @param loginMobile
		 * @param passwordSha1
		 * @param smsCode
		 * @param context
		 */
		public SmsModPwdReq(String loginMobile, String passwordSha1, String smsCode, String context) {
			this.loginMobile = loginMobile;
			this.user = null;
			this.passwordSha1 = passwordSha1;
			this.smsCode = smsCode;
			this.context = context;
		}

		/**
		 * 短信修改密码-手机用户使用
		 *
		 * @param user
		 * @param secMobile
		 * @param passwordSha1
		 * @param smsCode
		 * @param context
		 */
		public SmsModPwdReq(String user, String secMobile, String passwordSha1, String smsCode, String context) {
			this.user = user;
			this.secMobile = secMobile;
			this.passwordSha1 = passwordSha1;
			this.smsCode = smsCode;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			// A null user selects login-mobile mode: the four-argument form sends its loginMobile
			// as "mobile" and omits "user". Otherwise secMobile is sent as "mobile" next to user.
			put(jsonObject, "mobile", user == null ? loginMobile : secMobile);
			put(jsonObject, "user", user); 
			put(jsonObject, "sms_code", smsCode);
			put(jsonObject, "pwd", passwordSha1);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "sms_modpawd", jsonObject);
			// The log entry uses the same null test, naming loginMobile when user is null and user
			// otherwise.
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), user == null ? loginMobile : user, "0", Integer.toString(OP_CMD), null, context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Sends user and context under "refresh_pic" with op_cmd 7, with no log entry.
	 */
	public static class RefreshPicReq extends AuthBaseReq {
		public static final long serialVersionUID = 6946020940099296736L;

		public static final int OP_CMD = OpCmd.OP_REFRESH_PIC;
		public String user, context;

		public RefreshPicReq(String user, String context) {
			this.user = user;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "refresh_pic", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Query under "query", op_cmd 8. queryType is one of the TYPE_QUERY_* codes (ticket 1, web
	 * cookie 2, OTP 3) and is sent as a string.
	 */
	public static class QueryReq extends AuthBaseReq {
		public static final long serialVersionUID = -1688327466240443212L;

		public static final int OP_CMD = OpCmd.OP_QUERY;
		public static final int TYPE_QUERY_TICKET = 1;
		public static final int TYPE_QUERY_WEBCOOKIE = 2;
		public static final int TYPE_QUERY_OTP = 3;

		public int queryType;
		public String uid, productId, context, appid;

		public QueryReq(String uid, String appid, int queryType, String context) {
			this.queryType = queryType;
			this.uid = uid;
			this.appid = appid;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "type", Integer.toString(queryType));
			put(jsonObject, "uid", uid);
			put(jsonObject, "appid", appid);
			// No constructor parameter sets productId. It stays null, and the key is left out,
			// unless a caller assigns the public field before marshall().
			put(jsonObject, "product_id", productId);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "query", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Quick password change under "quick_modpwd", op_cmd 9, with the password under "pwd" and a
	 * log entry naming user.
	 */
	public static class QuickModPwdReq extends AuthBaseReq {
		public static final long serialVersionUID = 4136757518833473988L;

		public static final int OP_CMD = OpCmd.OP_QUICK_MOD_PWD;
		public String user, passwordSha1, context;

		public QuickModPwdReq(String user, String passwordSha1, String context) {
			this.user = user;
			this.passwordSha1 = passwordSha1;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "pwd", passwordSha1);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "quick_modpwd", jsonObject);
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), user, "0", Integer.toString(OP_CMD), null, context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Client log report under "client_log", op_cmd 10. Both time values are taken in the
	 * constructor, not in marshall(), so a request marshalled later still carries its creation
	 * time.
	 */
	public static class ClientLogReq extends AuthBaseReq {
		public static final long serialVersionUID = -2565519774640032425L;

		public static final int OP_CMD = OpCmd.OP_LOG_REPORT;
		public String user, localtime, context, detail;
		public int level;

		public ClientLogReq(String user, int level, String detail) {
			this.user = user;
			this.level = level;
			this.localtime = AUtils.getSystemTime();
			// The context is generated here rather than passed in: the current epoch milliseconds
			// as a decimal string. Two reports built in the same millisecond therefore share a
			// context.
			this.context = Long.toString(System.currentTimeMillis());
			this.detail = detail;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "level", Integer.toString(level));
			put(jsonObject, "local_time", localtime);
			put(jsonObject, "detail", detail);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "client_log", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * SMS code check under "verify_smscode", op_cmd 12. The code goes under "smscode" without an
	 * underscore, unlike the "sms_code" key in the registration bodies.
	 */
	public static class VerifySmsCodeReq extends AuthBaseReq {
		public static final long serialVersionUID = -5620158068709905833L;

		public static final int OP_CMD = OpCmd.OP_VERIFY_SMSCODE;
		public String smsCode = "", user, context;

		public VerifySmsCodeReq(String user, String smsCode, String context) {
			this.user = user;
			this.smsCode = smsCode;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "smscode", smsCode);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "verify_smscode", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Upstream SMS check under "check_smsup", op_cmd 11, sending user, password, optional
	 * retry_time and context, plus a log entry naming user.
	 */
	public static class CheckSmsUpReq extends AuthBaseReq {
		public static final long serialVersionUID = 5900893581401115351L;

		public static final int OP_CMD = OpCmd.OP_CHECK_SMS_UP;
		public String user, passwordSha1 = "", context;
		/**
		 * The three-argument constructor leaves this at 0, and the int constructor widens its
		 * argument to long.
		 */
		public long timeout;

		public CheckSmsUpReq(String user, String passwordSha1, String context) {
			this.user = user;
			this.passwordSha1 = passwordSha1;
			this.context = context;
		}

		public CheckSmsUpReq(String user, String passwordSha1, int timeout, String context) {
			this.user = user;
			this.passwordSha1 = passwordSha1;
			this.timeout = timeout;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "password", passwordSha1);
			// Only a positive value is sent, as a string: 30 gives "30", while 0 or a negative
			// value gives null and so no retry_time key.
			put(jsonObject, "retry_time", timeout > 0 ? timeout + "" : null);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "check_smsup", jsonObject);
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), user, "0", Integer.toString(OP_CMD), null, context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Sends user and context under "check_modpwd" with op_cmd 16, with no log entry.
	 */
	public static class CheckModPwdReq extends AuthBaseReq {
		public static final long serialVersionUID = -1732455313478844972L;

		public static final int OP_CMD = OpCmd.OP_CHECK_MOD_PWD;
		public String user, context;

		public CheckModPwdReq(String user, String context) {
			this.user = user;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "check_modpwd", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Same shape as CheckModPwdReq, but filed under "check_reg" with op_cmd 17.
	 */
	public static class CheckRegisterReq extends AuthBaseReq {
		public static final long serialVersionUID = -1732455313478789789L;

		public static final int OP_CMD = OpCmd.OP_CHECK_REGISTER;
		public String user, context;

		public CheckRegisterReq(String user, String context) {
			this.user = user;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "user", user);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "check_reg", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Sends only the context, under "cancel_req" with op_cmd 15.
	 */
	public static class CancelReq extends AuthBaseReq {
		public static final long serialVersionUID = -7809869704419138693L;

		public static final int OP_CMD = OpCmd.OP_CANCEL;
		
		public String context;

		public CancelReq(String context) {
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "cancel_req", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * QR code login under "qrcode_login", op_cmd 14, carrying loginData as "login_data" plus
	 * strategy and stra_token.
	 */
	public static class QRCodeLoginReq extends AuthBaseReq {
		public static final long serialVersionUID = 693451564546136L;

		public static final int OP_CMD = OpCmd.OP_QRCODE_LOGIN;
		public String loginData, strategyToken, context;
		public int strategy = STRATEGY.NONE;

		/**
		 * 二维码登录
		 * @param loginData 扫描二维码时得到登录数据
		 * @param strategy
		 * @param strategyToken
		 * @param context
		 */
		public QRCodeLoginReq(String loginData, int strategy, String strategyToken, String context) {
			this.loginData = loginData;
			this.strategy = strategy;
			this.strategyToken = strategyToken;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "login_data", loginData);
			put(jsonObject, "strategy", Integer.toString(strategy));
			put(jsonObject, "stra_token", strategyToken);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "qrcode_login", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * QR code check under "qrcode_check", op_cmd 20, sending qrid, mob_context and context.
	 */
	public static class QRCodeCheckReq extends AuthBaseReq {
		public static final long serialVersionUID = 694602094009928456L;

		public static final int OP_CMD = OpCmd.OP_QRCODE_CHECK;
		public String qrId, mobContext, context;

		public QRCodeCheckReq(String qrId, String mobContext, String context) {
			this.qrId = qrId;
			this.mobContext = mobContext;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "qrid", qrId);
			put(jsonObject, "mob_context", mobContext);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "qrcode_check", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Same three fields as QRCodeCheckReq, filed under "qrcode_confirm" with op_cmd 21.
	 */
	public static class QRCodeConfirmReq extends AuthBaseReq {
		public static final long serialVersionUID = 69345120099296736L;

		public static final int OP_CMD = OpCmd.OP_QRCODE_CONFIRM;
		public String qrId, mobContext, context;

		/**
		 * Delegates with a null mobContext, so the body has no mob_context key.
		 */
		public QRCodeConfirmReq(String qrId, String context) {
			this(qrId, null, context);
		}

		public QRCodeConfirmReq(String qrId, String mobContext, String context) {
			this.qrId = qrId;
			this.mobContext = mobContext;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "qrid", qrId);
			put(jsonObject, "mob_context", mobContext);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "qrcode_confirm", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Same three fields again, filed under "qrcode_cancel" with op_cmd 22.
	 */
	public static class QRCodeCancelReq extends AuthBaseReq {
		public static final long serialVersionUID = 69345154326532964L;

		public static final int OP_CMD = OpCmd.OP_QRCODE_CANCEL;
		public String qrId, mobContext, context;

		/**
		 * As in QRCodeConfirmReq, the two-argument form omits mob_context.
		 */
		public QRCodeCancelReq(String qrId, String context) {
			this(qrId, null, context);
		}

		public QRCodeCancelReq(String qrId, String mobContext, String context) {
			this.qrId = qrId;
			this.mobContext = mobContext;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "qrid", qrId);
			put(jsonObject, "mob_context", mobContext);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "qrcode_cancel", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Anonymous login under "anonymous_login", op_cmd 19, sending piccode and context. A null
	 * picCode leaves piccode out.
	 */
	public static class AnonymousReq extends AuthBaseReq {
		public static final long serialVersionUID = -780986970448978975L;

		public static final int OP_CMD = OpCmd.OP_ANONYMOUS_LOGIN;
		public String context;
		public String picCode;

		public AnonymousReq(String context, String picCode) {
			this.context = context;
			this.picCode = picCode;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "piccode", picCode);
			put(jsonObject, "context", context);
			put(getParentJsonObject(), "anonymous_login", jsonObject);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Third-party token login under "3rdtoken_login", op_cmd 13. Only five fields have constructor
	 * parameters. The caller sets the others directly on the public fields before marshall(), and
	 * any left null are omitted.
	 */
	public static class ThirdPartyLoginReq extends AuthBaseReq {

		public static final long serialVersionUID = -8544219987024705511L;

		public String source, thirdSubSystem, requestType, tokenId, thirdAppkey,
				partnerUid, tokenSecret, oauthUrl, channel, oauthType, flowId;
		public String reserve1, reserve2, reserve3;
		public String context;

		public String loginType;
		/**
		 * Unlike in the other requests, strategy is a String here and is sent as given, with no
		 * Integer.toString step.
		 */
		public String strategy;
		public String stra_token;

		public static final int OP_CMD = OpCmd.OP_THIRD_LOGIN;

		/**
		 * Leaves every field null, for callers that fill the public fields themselves.
		 */
		public ThirdPartyLoginReq() {}

		public ThirdPartyLoginReq(String source,String thirdSubSystem,String requestType,
				String tokenId,String context) {
			this.source = source;
			this.thirdSubSystem = thirdSubSystem;
			this.requestType = requestType;
			this.tokenId = tokenId;
			this.context = context;
		}

		@Override
		public byte[] marshall() {
			JSONObject jsonObject = new JSONObject();
			put(jsonObject, "source", source);
			put(jsonObject, "third_sub_sys", thirdSubSystem);
			put(jsonObject, "request_type", requestType);
			put(jsonObject, "tokenid", tokenId);
			put(jsonObject, "third_appkey", thirdAppkey);
			put(jsonObject, "partner_uid", partnerUid);
			put(jsonObject, "token_secret", tokenSecret);
			put(jsonObject, "oauth_url", oauthUrl);
			put(jsonObject, "channel", channel);
			put(jsonObject, "oauth_type", oauthType);
			put(jsonObject, "flowid", flowId);
			put(jsonObject, "reserve1", reserve1);
			put(jsonObject, "reserve2", reserve2);
			put(jsonObject, "reserve3", reserve3);
			put(jsonObject, "context", context);
			put(jsonObject, "third_login_type", loginType);
			put(jsonObject, "stra_token", stra_token);
			put(jsonObject, "strategy", strategy);
			put(getParentJsonObject(), "3rdtoken_login", jsonObject);
			// This call passes an extra int, 10, after the user string, so it resolves to a
			// different logToDBForCommon overload from the other requests. The user string is
			// built by concatenation, so a null source or partnerUid shows up as "null", e.g.
			// "null_null".
			LogHelper.getInstance().logToDBForCommon("req_log", 1, Global.getAppId(), source + "_" + partnerUid, 10, "", Integer.toString(OP_CMD), null, context, "0", null);
			return super.marshall();
		}

		@Override
		public int opCmd() {
			return OP_CMD;
		}

		@Override
		public String getContext() {
			return context;
		}
	}

	/**
	 * Every string field goes through this helper. org.json removes the key when value is null,
	 * which is how optional fields drop out of the body. A JSONException is printed and swallowed,
	 * so marshall() still completes, with that key unchanged.
	 */
	public static void put(JSONObject jsonObject, String name, String value) {
		try {
			jsonObject.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same wrapper, used to nest an operation object under the root.
	 */
	public static void put(JSONObject jsonObject, String name, JSONObject value) {
		try {
			jsonObject.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
