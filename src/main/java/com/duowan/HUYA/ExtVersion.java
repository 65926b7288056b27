/*
 * Carries one record of twenty tagged fields (ints, strings, a list of ExtComEndpoint and a
 * Long-to-String map) and moves it in two ways. writeTo and readFrom encode and decode it by JCE
 * tag numbers 0 to 19. The Parcelable side wraps that same encoding in one byte array, so a Parcel
 * round trip always passes through writeTo and readFrom. equals, hashCode and display walk the
 * same twenty fields in tag order. Two static prototype collections are shared by every instance
 * and filled on the first decode to tell the reader which element types to build.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ExtVersion extends JceStruct
        implements Parcelable, Cloneable {

	/**
	 * Rebuilds an instance by reading back the single byte array that writeToParcel wrote,
	 * wrapping it in a JceInputStream and decoding it with readFrom. It must stay paired with
	 * writeToParcel, since the Parcel holds nothing but that array.
	 */
	public static final Parcelable.Creator<ExtVersion> CREATOR = new Parcelable.Creator<ExtVersion>() {
		public ExtVersion createFromParcel(Parcel _is) {
			byte[] _data = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_data);
			ExtVersion _jceStruct = new ExtVersion();
			_jceStruct.readFrom(_jis);
			return _jceStruct;
		}

		public ExtVersion[] newArray(int i) {
			return new ExtVersion[i];
		}
	};

	/**
	 * Field initializers run before this body, so each setter only stores the default back again.
	 * A new instance therefore has empty strings, zero ints, and null for extEndpoints and
	 * extTagInfos.
	 */
	public ExtVersion() {

		setExtVersionId(this.extVersionId);

		setExtName(this.extName);

		setExtAuthorName(this.extAuthorName);

		setExtVersion(this.extVersion);

		setExtVersionType(this.extVersionType);

		setExtVersionAudit(this.extVersionAudit);

		setExtVersionDisable(this.extVersionDisable);

		setExtIsEbs(this.extIsEbs);

		setExtEbsDomain(this.extEbsDomain);

		setExtTestUri(this.extTestUri);

		setExtResourceUrl(this.extResourceUrl);

		setExtBuildUrl(this.extBuildUrl);

		setExtLogo(this.extLogo);

		setExtIcon(this.extIcon);

		setExtBrief(this.extBrief);

		setExtDesc(this.extDesc);

		setExtEndpoints(this.extEndpoints);

		setExtSdkVersion(this.extSdkVersion);

		setExtVersionOnline(this.extVersionOnline);

		setExtTagInfos(this.extTagInfos);

	}

	public void setExtVersionId(int extVersionId) {
		this.extVersionId = extVersionId;
	}

	public void setExtName(String extName) {
		this.extName = extName;
	}

	public void setExtAuthorName(String extAuthorName) {
		this.extAuthorName = extAuthorName;
	}

	public void setExtVersion(String extVersion) {
		this.extVersion = extVersion;
	}

	public void setExtVersionType(int extVersionType) {
		this.extVersionType = extVersionType;
	}

	public void setExtVersionAudit(int extVersionAudit) {
		this.extVersionAudit = extVersionAudit;
	}

	public void setExtVersionDisable(int extVersionDisable) {
		this.extVersionDisable = extVersionDisable;
	}

	public void setExtIsEbs(int extIsEbs) {
		this.extIsEbs = extIsEbs;
	}

	public void setExtEbsDomain(String extEbsDomain) {
		this.extEbsDomain = extEbsDomain;
	}

	public void setExtTestUri(String extTestUri) {
		this.extTestUri = extTestUri;
	}

	public void setExtResourceUrl(String extResourceUrl) {
		this.extResourceUrl = extResourceUrl;
	}

	public void setExtBuildUrl(String extBuildUrl) {
		this.extBuildUrl = extBuildUrl;
	}

	public void setExtLogo(String extLogo) {
		this.extLogo = extLogo;
	}

	public void setExtIcon(String extIcon) {
		this.extIcon = extIcon;
	}

	public void setExtBrief(String extBrief) {
		this.extBrief = extBrief;
	}

	public void setExtDesc(String extDesc) {
		this.extDesc = extDesc;
	}

	/**
	 * Keeps the caller's list reference as given, so later changes to that list show up in this
	 * object and in what writeTo encodes.
	 */
	public void setExtEndpoints(ArrayList<ExtComEndpoint> extEndpoints) {
		this.extEndpoints = extEndpoints;
	}

	public void setExtSdkVersion(String extSdkVersion) {
		this.extSdkVersion = extSdkVersion;
	}

	public void setExtVersionOnline(int extVersionOnline) {
		this.extVersionOnline = extVersionOnline;
	}

	public void setExtTagInfos(Map<Long, String> extTagInfos) {
		this.extTagInfos = extTagInfos;
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals an
	 * ExtVersion. It compares the same twenty fields that hashCode hashes, which keeps the two
	 * consistent.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		ExtVersion t = (ExtVersion) o;
		return (JceUtil.equals(this.extVersionId, t.extVersionId)) && (JceUtil.equals(this.extName, t.extName)) && (JceUtil.equals(this.extAuthorName, t.extAuthorName)) && (JceUtil.equals(this.extVersion, t.extVersion)) && (JceUtil.equals(this.extVersionType, t.extVersionType)) && (JceUtil.equals(this.extVersionAudit, t.extVersionAudit)) && (JceUtil.equals(this.extVersionDisable, t.extVersionDisable)) && (JceUtil.equals(this.extIsEbs, t.extIsEbs)) && (JceUtil.equals(this.extEbsDomain, t.extEbsDomain)) && (JceUtil.equals(this.extTestUri, t.extTestUri)) && (JceUtil.equals(this.extResourceUrl, t.extResourceUrl)) && (JceUtil.equals(this.extBuildUrl, t.extBuildUrl)) && (JceUtil.equals(this.extLogo, t.extLogo)) && (JceUtil.equals(this.extIcon, t.extIcon)) && (JceUtil.equals(this.extBrief, t.extBrief)) && (JceUtil.equals(this.extDesc, t.extDesc)) && (JceUtil.equals(this.extEndpoints, t.extEndpoints)) && (JceUtil.equals(this.extSdkVersion, t.extSdkVersion)) && (JceUtil.equals(this.extVersionOnline, t.extVersionOnline)) && (JceUtil.equals(this.extTagInfos, t.extTagInfos));
	}

	/**
	 * Each field's JceUtil hash fills one slot in tag order, and Arrays.hashCode folds the slots
	 * as 31 times the running value plus the next slot, starting from 1. For two slots a and b
	 * that gives 31*(31+a)+b, wrapping on int overflow.
	 */
	public int hashCode() {
		int[] arrayOfInt = new int[20];
		arrayOfInt[0] = JceUtil.hashCode(this.extVersionId);
		arrayOfInt[1] = JceUtil.hashCode(this.extName);
		arrayOfInt[2] = JceUtil.hashCode(this.extAuthorName);
		arrayOfInt[3] = JceUtil.hashCode(this.extVersion);
		arrayOfInt[4] = JceUtil.hashCode(this.extVersionType);
		arrayOfInt[5] = JceUtil.hashCode(this.extVersionAudit);
		arrayOfInt[6] = JceUtil.hashCode(this.extVersionDisable);
		arrayOfInt[7] = JceUtil.hashCode(this.extIsEbs);
		arrayOfInt[8] = JceUtil.hashCode(this.extEbsDomain);
		arrayOfInt[9] = JceUtil.hashCode(this.extTestUri);
		arrayOfInt[10] = JceUtil.hashCode(this.extResourceUrl);
		arrayOfInt[11] = JceUtil.hashCode(this.extBuildUrl);
		arrayOfInt[12] = JceUtil.hashCode(this.extLogo);
		arrayOfInt[13] = JceUtil.hashCode(this.extIcon);
		arrayOfInt[14] = JceUtil.hashCode(this.extBrief);
		arrayOfInt[15] = JceUtil.hashCode(this.extDesc);
		arrayOfInt[16] = JceUtil.hashCode(this.extEndpoints);
		arrayOfInt[17] = JceUtil.hashCode(this.extSdkVersion);
		arrayOfInt[18] = JceUtil.hashCode(this.extVersionOnline);
		arrayOfInt[19] = JceUtil.hashCode(this.extTagInfos);
		return Arrays.hashCode(arrayOfInt);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tag numbers here must match those in readFrom, since the reader finds fields by tag and not
	 * by position. Changing a number breaks decoding of data written with the other numbering.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		// Primitive fields have no null state, so tags 0, 4, 5, 6, 7 and 18 are always present in
		// the output.
		jceOutputStream.write(this.extVersionId, 0);
		if (this.extName != null) {
			jceOutputStream.write(this.extName, 1);
		}
		if (this.extAuthorName != null) {
			jceOutputStream.write(this.extAuthorName, 2);
		}
		if (this.extVersion != null) {
			jceOutputStream.write(this.extVersion, 3);
		}
		jceOutputStream.write(this.extVersionType, 4);
		jceOutputStream.write(this.extVersionAudit, 5);
		jceOutputStream.write(this.extVersionDisable, 6);
		jceOutputStream.write(this.extIsEbs, 7);
		if (this.extEbsDomain != null) {
			jceOutputStream.write(this.extEbsDomain, 8);
		}
		if (this.extTestUri != null) {
			jceOutputStream.write(this.extTestUri, 9);
		}
		if (this.extResourceUrl != null) {
			jceOutputStream.write(this.extResourceUrl, 10);
		}
		if (this.extBuildUrl != null) {
			jceOutputStream.write(this.extBuildUrl, 11);
		}
		if (this.extLogo != null) {
			jceOutputStream.write(this.extLogo, 12);
		}
		if (this.extIcon != null) {
			jceOutputStream.write(this.extIcon, 13);
		}
		if (this.extBrief != null) {
			jceOutputStream.write(this.extBrief, 14);
		}
		if (this.extDesc != null) {
			jceOutputStream.write(this.extDesc, 15);
		}
		// A null list or map is left out entirely rather than written as empty. The reader then
		// sees tag 16 or 19 as absent.
		if (this.extEndpoints != null) {
			jceOutputStream.write(this.extEndpoints, 16);
		}
		if (this.extSdkVersion != null) {
			jceOutputStream.write(this.extSdkVersion, 17);
		}
		jceOutputStream.write(this.extVersionOnline, 18);
		if (this.extTagInfos != null) {
			jceOutputStream.write(this.extTagInfos, 19);
		}
	}

	/**
	 * Every tag is read as optional (false), so a stream missing some tags still decodes. Steps
	 * run in ascending tag order to match writeTo.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		// The field's current value is passed in as the fallback the reader returns when tag 0 is
		// absent.
		setExtVersionId(jceInputStream.read(this.extVersionId, 0, false));
		setExtName(jceInputStream.readString(1, false));
		setExtAuthorName(jceInputStream.readString(2, false));
		setExtVersion(jceInputStream.readString(3, false));
		setExtVersionType(jceInputStream.read(this.extVersionType, 4, false));
		setExtVersionAudit(jceInputStream.read(this.extVersionAudit, 5, false));
		setExtVersionDisable(jceInputStream.read(this.extVersionDisable, 6, false));
		setExtIsEbs(jceInputStream.read(this.extIsEbs, 7, false));
		setExtEbsDomain(jceInputStream.readString(8, false));
		setExtTestUri(jceInputStream.readString(9, false));
		setExtResourceUrl(jceInputStream.readString(10, false));
		setExtBuildUrl(jceInputStream.readString(11, false));
		setExtLogo(jceInputStream.readString(12, false));
		setExtIcon(jceInputStream.readString(13, false));
		setExtBrief(jceInputStream.readString(14, false));
		setExtDesc(jceInputStream.readString(15, false));

		// Prototype collections tell the reader which element types to decode.
		if (defaultEndpoints == null) {
			defaultEndpoints = new ArrayList();
			ExtComEndpoint v = new ExtComEndpoint();

			defaultEndpoints.add(v);
		}
		// The reader decodes tag 16 using the prototype's single ExtComEndpoint to know the
		// element type. The raw cast is needed because read returns the prototype's declared type.
		setExtEndpoints((ArrayList) jceInputStream.read(defaultEndpoints, 16, false));

		setExtSdkVersion(jceInputStream.readString(17, false));
		setExtVersionOnline(jceInputStream.read(this.extVersionOnline, 18, false));

		// Built only on the first decode and then reused by every instance. Its single entry
		// serves only as a key and value type sample for tag 19.
		if (defaultTagInfos == null) {
			defaultTagInfos = new HashMap();
			Long k = 0L;
			String v = "";

			defaultTagInfos.put(k, v);
		}
		setExtTagInfos((Map) jceInputStream.read(defaultTagInfos, 19, false));
	}

	/**
	 * Appends each field with its name at the given indent level, in the same order as the tags.
	 */
	public void display(StringBuilder stringBuilder, int paramInt) {
		JceDisplayer displayer = new JceDisplayer(stringBuilder, paramInt);
		displayer.display(this.extVersionId, "extVersionId");
		displayer.display(this.extName, "extName");
		displayer.display(this.extAuthorName, "extAuthorName");
		displayer.display(this.extVersion, "extVersion");
		displayer.display(this.extVersionType, "extVersionType");
		displayer.display(this.extVersionAudit, "extVersionAudit");
		displayer.display(this.extVersionDisable, "extVersionDisable");
		displayer.display(this.extIsEbs, "extIsEbs");
		displayer.display(this.extEbsDomain, "extEbsDomain");
		displayer.display(this.extTestUri, "extTestUri");
		displayer.display(this.extResourceUrl, "extResourceUrl");
		displayer.display(this.extBuildUrl, "extBuildUrl");
		displayer.display(this.extLogo, "extLogo");
		displayer.display(this.extIcon, "extIcon");
		displayer.display(this.extBrief, "extBrief");
		displayer.display(this.extDesc, "extDesc");
		displayer.display(this.extEndpoints, "extEndpoints");
		displayer.display(this.extSdkVersion, "extSdkVersion");
		displayer.display(this.extVersionOnline, "extVersionOnline");
		displayer.display(this.extTagInfos, "extTagInfos");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Serializes the whole struct with writeTo and writes the resulting bytes as one array; flags
	 * are not used.
	 */
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		byte[] _data = _jos.toByteArray();
		_os.writeByteArray(_data);
	}

	/**
	 * Shared by all instances and left null until readFrom first runs. They are never read as
	 * data, only as type samples for decoding.
	 */
	static ArrayList<ExtComEndpoint> defaultEndpoints;
	static Map<Long, String> defaultTagInfos;
	public int extVersionId;
	public String extName = "";
	public String extAuthorName = "";
	public String extVersion = "";
	public int extVersionType;
	public int extVersionAudit;
	public int extVersionDisable;
	public int extIsEbs;
	public String extEbsDomain = "";
	public String extTestUri = "";
	public String extResourceUrl = "";
	public String extBuildUrl = "";
	public String extLogo = "";
	public String extIcon = "";
	public String extBrief = "";
	public String extDesc = "";
	/**
	 * No initializer, so this stays null until set or decoded. writeTo skips it while it is null.
	 */
	public ArrayList<ExtComEndpoint> extEndpoints;
	public String extSdkVersion = "";
	public int extVersionOnline;
	public Map<Long, String> extTagInfos;
}
