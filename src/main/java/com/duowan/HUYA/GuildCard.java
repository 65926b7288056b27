/*
 * Carries a guild card that links a guild id, a user id and a position number, encoded as JCE tags
 * 0 to 2 and passed through Parcels as one JCE byte array. All three fields are primitives, so
 * writeTo always emits every tag. readFrom treats each tag as optional and keeps the current value
 * when one is absent.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 公会名片
 */
public class GuildCard extends JceStruct implements Parcelable, Cloneable{

	public long lGuildId;
	public long lUid;
	public int iPos;

	public GuildCard() {
		this.lGuildId = 0L;
		this.lUid = 0L;
		this.iPos = 0;
	}

	public void setLGuildId(long lGuildId) {
		this.lGuildId = lGuildId;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setIPos(int iPos) {
		this.iPos = iPos;
	}

	/**
	 * Equality is field by field. Instances of any other class, subclasses included, never compare
	 * equal.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass())
			return false;
		GuildCard guildCard = (GuildCard) other;
		return (JceUtil.equals(lGuildId, guildCard.lGuildId))
				&& (JceUtil.equals(lUid, guildCard.lUid))
				&& (JceUtil.equals(iPos, guildCard.iPos));
	}

	/**
	 * Uses the same three fields as equals, so equal cards hash alike.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(lGuildId),
				JceUtil.hashCode(lUid),
				JceUtil.hashCode(iPos)
		});
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		this.setLGuildId(jceInputStream.read(lGuildId, 0, false));
		this.setLUid(jceInputStream.read(lUid, 1, false));
		this.setIPos(jceInputStream.read(iPos, 2, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(lGuildId, 0);
		jceOutputStream.write(lUid, 1);
		jceOutputStream.write(iPos, 2);
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(lGuildId, "lGuildId");
		jd.display(lUid, "lUid");
		jd.display(iPos, "iPos");
	}

	/**
	 * A shallow copy is a full copy here because every field is a primitive.
	 */
	@Override
	public Object clone(){
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * The layout must match what decodeFromParcel reads: one byte array holding the writeTo
	 * output.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<GuildCard> CREATOR = new Parcelable.Creator<GuildCard>() {
		public GuildCard[] newTypedArray(int size) {
			return new GuildCard[size];
		}

		// Starts from a card with zero fields and overwrites only the tags found in the bytes.
		public GuildCard decodeFromParcel(Parcel in) {
			byte[] bytes = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GuildCard card = new GuildCard();
			card.readFrom(jceInputStream);
			return card;
		}

		@Override
		public GuildCard createFromParcel(Parcel in) {
			return decodeFromParcel(in);
		}

		@Override
		public GuildCard[] newArray(int size) {
			return newTypedArray(size);
		}
	};
}
