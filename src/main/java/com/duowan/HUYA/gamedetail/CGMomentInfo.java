/*
 * Describes one moment entry: its id, author, title and content, counters, creation time, images,
 * linked games, comments, tags, position, status fields and shared games. These map one to one
 * onto JCE tags 0 through 17. writeTo emits the fields in tag order, and readFrom reads them back
 * by the same tags, creating static templates for the struct and list fields on first use. The
 * Parcelable side wraps that whole encoding in one byte array, so parcel and wire formats are
 * identical. equals and hashCode walk all eighteen fields.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

// 动态信息
public class CGMomentInfo extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Reads back the byte array produced by writeToParcel and decodes it with readFrom into a
	 * fresh instance.
	 */
	public static final Creator<CGMomentInfo> CREATOR = new Creator<CGMomentInfo>() {
		@Override
		public CGMomentInfo createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			CGMomentInfo _cls = new CGMomentInfo();
			_cls.readFrom(jceInputStream);
			return _cls;
		}

		@Override
		public CGMomentInfo[] newArray(int size) {
			return new CGMomentInfo[size];
		}
	};
	// 动态id
	public String sMomentId = "";
	/**
	 * Tag 1. Primitive fields like this one are always written, and on decode a missing tag leaves
	 * the current value, 0 for a new instance.
	 */
	public int iType = 0;
	// 用户id
	public long lUid = 0L;
	// 动态的用户信息
	public CGMomUserInfo tUserInfo = null;
	// 动态的标题
	public String sTitle = "";
	// 动态的内容
	public String sContent = "";
	// 赞的人数
	public int iFavorCount = 0;
	// 评论的人数
	public int iCommentCount = 0;
	// 动态创建的时间
	public long lCTime = 0;
	/**
	 * Tag 9. Like every list field here, it starts null and is left out of the encoding until
	 * something assigns it.
	 */
	public ArrayList<CGMomImageInfo> vImageUrl = null;
	// 动态关联的游戏数据
	public ArrayList<CGMonGameInfo> vGameInfo = null;
	/**
	 * Tag 11, decoded using a one-element template list of CGCommentInfo.
	 */
	public ArrayList<CGCommentInfo> vComment = null;
	// 标签
	public ArrayList<String> vTags = null;
	/**
	 * Tag 13, a nested struct that is encoded only when it is not null.
	 */
	public CGMomPosition tPosition = null;
	/**
	 * Tag 14, always encoded.
	 */
	public int iStatus = 0;
	// 动态操作
	public int iOpt = 0;
	// uid的用户类型
	public int iUserType = 0;
	// 分享的游戏数据
	public ArrayList<CGMomShareGameInfo> vShareGameInfo = null;

	/**
	 * Runs each setter with the field's own initializer value, so a new instance holds empty
	 * strings, zeros and null references.
	 */
	public CGMomentInfo() {
		this.setSMomentId(sMomentId);
		this.setIType(iType);
		this.setLUid(lUid);
		this.setTUserInfo(tUserInfo);
		this.setSTitle(sTitle);
		this.setSContent(sContent);
		this.setIFavorCount(iFavorCount);
		this.setICommentCount(iCommentCount);
		this.setLCTime(lCTime);
		this.setVImageUrl(vImageUrl);
		this.setVGameInfo(vGameInfo);
		this.setVComment(vComment);
		this.setVTags(vTags);
		this.setTPosition(tPosition);
		this.setIStatus(iStatus);
		this.setIOpt(iOpt);
		this.setIUserType(iUserType);
		this.setVShareGameInfo(vShareGameInfo);
	}

	/**
	 * sMomentId is the only field with a getter, and the rest are reached through their public
	 * fields.
	 */
	public String getSMomentId() {
		return sMomentId;
	}

	public void setSMomentId(String momentId) {
		sMomentId = momentId;
	}

	public void setIType(int type) {
		iType = type;
	}

	public void setLUid(long uid) {
		lUid = uid;
	}

	public void setTUserInfo(CGMomUserInfo userInfo) {
		tUserInfo = userInfo;
	}

	public void setSTitle(String title) {
		sTitle = title;
	}

	public void setSContent(String content) {
		sContent = content;
	}

	public void setIFavorCount(int favorCount) {
		iFavorCount = favorCount;
	}

	public void setICommentCount(int commentCount) {
		iCommentCount = commentCount;
	}

	public void setLCTime(long cTime) {
		lCTime = cTime;
	}

	public void setVImageUrl(ArrayList<CGMomImageInfo> imageUrl) {
		vImageUrl = imageUrl;
	}

	public void setVGameInfo(ArrayList<CGMonGameInfo> gameInfo) {
		vGameInfo = gameInfo;
	}

	public void setVComment(ArrayList<CGCommentInfo> comment) {
		vComment = comment;
	}

	public void setVTags(ArrayList<String> tags) {
		vTags = tags;
	}

	public void setTPosition(CGMomPosition position) {
		tPosition = position;
	}

	public void setIStatus(int status) {
		iStatus = status;
	}

	public void setIOpt(int opt) {
		iOpt = opt;
	}

	public void setIUserType(int userType) {
		iUserType = userType;
	}

	public void setVShareGameInfo(
			ArrayList<CGMomShareGameInfo> shareGameInfo) {
		vShareGameInfo = shareGameInfo;
	}

	/**
	 * If cloning is refused, the exception is swallowed and null is returned.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.sMomentId, "sMomentId");
		_jd.display(this.iType, "iType");
		_jd.display(this.lUid, "lUid");
		_jd.display(this.tUserInfo, "tUserInfo");
		_jd.display(this.sTitle, "sTitle");
		_jd.display(this.sContent, "sContent");
		_jd.display(this.iFavorCount, "iFavorCount");
		_jd.display(this.iCommentCount, "iCommentCount");
		_jd.display(this.lCTime, "lCTime");
		_jd.display(this.vImageUrl, "vImageUrl");
		_jd.display(this.vGameInfo, "vGameInfo");
		_jd.display(this.vComment, "vComment");
		_jd.display(this.vTags, "vTags");
		_jd.display(this.tPosition, "tPosition");
		_jd.display(this.iStatus, "iStatus");
		_jd.display(this.iOpt, "iOpt");
		_jd.display(this.iUserType, "iUserType");
		_jd.display(this.vShareGameInfo, "vShareGameInfo");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;

		if (CGMomentInfo.class != o.getClass())
			return false;

		CGMomentInfo t = (CGMomentInfo) o;
		// Compares all eighteen fields in tag order, and the first mismatch ends the chain.
		return (JceUtil.equals(this.sMomentId, t.sMomentId)
				&& JceUtil.equals(this.iType, t.iType)
				&& JceUtil.equals(this.lUid, t.lUid)
				&& JceUtil.equals(this.tUserInfo, t.tUserInfo)
				&& JceUtil.equals(this.sTitle, t.sTitle)
				&& JceUtil.equals(this.sContent, t.sContent)
				&& JceUtil.equals(this.iFavorCount, t.iFavorCount)
				&& JceUtil.equals(this.iCommentCount, t.iCommentCount)
				&& JceUtil.equals(this.lCTime, t.lCTime)
				&& JceUtil.equals(this.vImageUrl, t.vImageUrl)
				&& JceUtil.equals(this.vGameInfo, t.vGameInfo)
				&& JceUtil.equals(this.vComment, t.vComment)
				&& JceUtil.equals(this.vTags, t.vTags)
				&& JceUtil.equals(this.tPosition, t.tPosition)
				&& JceUtil.equals(this.iStatus, t.iStatus)
				&& JceUtil.equals(this.iOpt, t.iOpt)
				&& JceUtil.equals(this.iUserType, t.iUserType) && JceUtil
					.equals(this.vShareGameInfo, t.vShareGameInfo));
	}

	@Override
	public int hashCode() {
		// One slot per field, eighteen in all. Adding a field means growing this array and filling
		// its slot, or the hash will ignore that field.
		int[] iRet = new int[18];
		iRet[0] = JceUtil.hashCode(this.sMomentId);
		iRet[1] = JceUtil.hashCode(this.iType);
		iRet[2] = JceUtil.hashCode(this.lUid);
		iRet[3] = JceUtil.hashCode(this.tUserInfo);
		iRet[4] = JceUtil.hashCode(this.sTitle);
		iRet[5] = JceUtil.hashCode(this.sContent);
		iRet[6] = JceUtil.hashCode(this.iFavorCount);
		iRet[7] = JceUtil.hashCode(this.iCommentCount);
		iRet[8] = JceUtil.hashCode(this.lCTime);
		iRet[9] = JceUtil.hashCode(this.vImageUrl);
		iRet[10] = JceUtil.hashCode(this.vGameInfo);
		iRet[11] = JceUtil.hashCode(this.vComment);
		iRet[12] = JceUtil.hashCode(this.vTags);
		iRet[13] = JceUtil.hashCode(this.tPosition);
		iRet[14] = JceUtil.hashCode(this.iStatus);
		iRet[15] = JceUtil.hashCode(this.iOpt);
		iRet[16] = JceUtil.hashCode(this.iUserType);
		iRet[17] = JceUtil.hashCode(this.vShareGameInfo);
		return Arrays.hashCode(iRet);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// String tags 0, 4 and 5 are read with readString, which takes no fallback value, unlike
		// the numeric reads that pass the current field.
		this.setSMomentId(_is.readString(0, false));
		this.setIType(_is.read(this.iType, 1, false));
		this.setLUid(_is.read(this.lUid, 2, false));
		// Struct templates are created only once, on the first decode by any instance, and kept in
		// static fields.
		if (null == defaultTUserInfo) {
			defaultTUserInfo = new CGMomUserInfo();
		}
		this.setTUserInfo((CGMomUserInfo) _is.read(defaultTUserInfo, 3, false));
		this.setSTitle(_is.readString(4, false));
		this.setSContent(_is.readString(5, false));
		this.setIFavorCount(_is.read(this.iFavorCount, 6, false));
		this.setICommentCount(_is.read(this.iCommentCount, 7, false));
		this.setLCTime(_is.read(this.lCTime, 8, false));
		// List templates hold exactly one element, which gives the stream the element type to
		// decode, here CGMomImageInfo for tag 9.
		if (null == defaultVImageUrl) {
			defaultVImageUrl = new ArrayList<CGMomImageInfo>();
			CGMomImageInfo elem = new CGMomImageInfo();
			defaultVImageUrl.add(elem);
		}
		this.setVImageUrl((ArrayList<CGMomImageInfo>) _is.read(
				defaultVImageUrl, 9, false));
		if (null == defaultVGameInfo) {
			defaultVGameInfo = new ArrayList<CGMonGameInfo>();
			CGMonGameInfo elem = new CGMonGameInfo();
			defaultVGameInfo.add(elem);
		}
		// Tag 10 decodes the linked games with a one-element CGMonGameInfo template.
		this.setVGameInfo((ArrayList<CGMonGameInfo>) _is.read(defaultVGameInfo,
				10, false));
		if (null == defaultVComment) {
			defaultVComment = new ArrayList<CGCommentInfo>();
			CGCommentInfo elem = new CGCommentInfo();
			defaultVComment.add(elem);
		}
		this.setVComment((ArrayList<CGCommentInfo>) _is.read(defaultVComment,
				11, false));
		// The tags list template uses an empty string element, so tag 12 decodes as a list of
		// strings.
		if (null == defaultVTags) {
			defaultVTags = new ArrayList<String>();
			String elem = "";
			defaultVTags.add(elem);
		}
		this.setVTags((ArrayList<String>) _is.read(defaultVTags, 12, false));
		if (null == defaultTPosition) {
			defaultTPosition = new CGMomPosition();
		}
		// Position at tag 13 is read with its shared template, and the cast relies on the stream
		// returning that same type.
		this.setTPosition((CGMomPosition) _is.read(defaultTPosition, 13, false));
		this.setIStatus(_is.read(this.iStatus, 14, false));
		this.setIOpt(_is.read(this.iOpt, 15, false));
		this.setIUserType(_is.read(this.iUserType, 16, false));
		// Last field, tag 17. The decode order here matches the tag order used in writeTo.
		if (null == defaultVShareGameInfo) {
			defaultVShareGameInfo = new ArrayList<CGMomShareGameInfo>();
			CGMomShareGameInfo elem = new CGMomShareGameInfo();
			defaultVShareGameInfo.add(elem);
		}
		this.setVShareGameInfo((ArrayList<CGMomShareGameInfo>) _is.read(
				defaultVShareGameInfo, 17, false));
	}

	/**
	 * These templates are shared by every instance. They are assigned only on first use and then
	 * reused by each later decode.
	 */
	public static CGMomUserInfo defaultTUserInfo;
	public static ArrayList<CGMomImageInfo> defaultVImageUrl;
	public static ArrayList<CGMonGameInfo> defaultVGameInfo;
	public static ArrayList<CGCommentInfo> defaultVComment;
	public static ArrayList<String> defaultVTags;
	public static CGMomPosition defaultTPosition;
	public static ArrayList<CGMomShareGameInfo> defaultVShareGameInfo;

	@Override
	public void writeTo(JceOutputStream _os) {
		// Strings, structs and lists are skipped when null, while the numeric fields are written
		// on every call.
		if (null != this.sMomentId) {
			_os.write(this.sMomentId, 0);
		}
		_os.write(this.iType, 1);
		_os.write(this.lUid, 2);
		if (null != this.tUserInfo) {
			_os.write(this.tUserInfo, 3);
		}
		if (null != this.sTitle) {
			_os.write(this.sTitle, 4);
		}
		if (null != this.sContent) {
			_os.write(this.sContent, 5);
		}
		_os.write(this.iFavorCount, 6);
		_os.write(this.iCommentCount, 7);
		_os.write(this.lCTime, 8);
		if (null != this.vImageUrl) {
			_os.write(this.vImageUrl, 9);
		}
		if (null != this.vGameInfo) {
			_os.write(this.vGameInfo, 10);
		}
		if (null != this.vComment) {
			_os.write(this.vComment, 11);
		}
		if (null != this.vTags) {
			_os.write(this.vTags, 12);
		}
		if (null != this.tPosition) {
			_os.write(this.tPosition, 13);
		}
		// Tags 14 to 16 are primitives and are always written, even when 0.
		_os.write(this.iStatus, 14);
		_os.write(this.iOpt, 15);
		_os.write(this.iUserType, 16);
		if (null != this.vShareGameInfo) {
			_os.write(this.vShareGameInfo, 17);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}

}
