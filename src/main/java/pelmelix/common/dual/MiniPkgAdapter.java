/*
 * Package-type constants with static lookups. Because isMiniPkg returns false, getPkgType yields
 * TYPE_FULL_PKG (0), and getMiniPkgType's TYPE_DEFAULT (1) is never reached through it.
 */
package pelmelix.common.dual;

public class MiniPkgAdapter {

	public static final int TYPE_UNKNOW = -1;
	/**
	 * 标准版本（完整包）
	 */
	public static final int TYPE_FULL_PKG = 0;
	public static final int TYPE_DEFAULT = 1;
	/**
	 * 支付版
	 */
	public static final int TYPE_PAY = 2;
	public static final int TYPE_CLEAN = 3;

	public static boolean isMiniPkg() {
		return false;
	}

	public static int getMiniPkgType() {
		return TYPE_DEFAULT;
	}

	public static int getPkgType() {
		return isMiniPkg() ? getMiniPkgType() : TYPE_FULL_PKG;
	}
}
