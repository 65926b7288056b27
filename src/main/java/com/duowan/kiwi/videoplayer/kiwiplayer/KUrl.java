/*
 * Describes one playable address. baseUrl alone decides identity, and the other fields carry the
 * resolved source, its duration, a backup pair, a tag and a last-modified stamp.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mtp.utils.FP;

public class KUrl {
	public String sourceUrl;
	public String baseUrl = "";
	public String backupUrl = "";
	public String backupBaseUrl = "";
	public String tag = "";
	public long lastModified;
	public long duration;

	public KUrl(String baseUrl) {
		this.baseUrl=baseUrl;
	}

	public void copyFrom(KUrl kUrl) {
		// copyFrom leaves baseUrl and tag untouched, so equality with the original is unchanged.
		setSourceUrl(kUrl.getSourceUrl());
		setDuration(kUrl.getDuration());
		copyBackup(kUrl);
		// Here 0 means unset, so copying never overwrites a known stamp with 0.
		if (kUrl.lastModified != 0) {
			lastModified = kUrl.lastModified;
		}
	}

	public long getDuration() {
		return duration;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getTag() {
		return tag;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		if (obj instanceof KUrl) {
			return TextUtils.equals(((KUrl) obj).baseUrl, baseUrl);
		}
		// Any object that is not a KUrl, including null, falls through to identity and compares
		// unequal.
		return super.equals(obj);
	}

	public long getLastModified() {
		return lastModified;
	}

	public boolean hasSource() {
		// Both are needed. A source URL with duration 0 still counts as having no source.
		return duration != 0 && !FP.empty(sourceUrl);
	}

	public boolean hasBackup() {
		return !FP.empty(backupUrl);
	}

	@Override
	public int hashCode() {
		return baseUrl == null ? 0 : baseUrl.hashCode();
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public void copyBackup(KUrl kUrl) {
		// Backup fields move as a pair, and only when the other's backupUrl is non-empty, so an
		// empty backup never wipes an existing one.
		if (kUrl!=null&&!TextUtils.isEmpty(kUrl.backupUrl)){
			backupUrl=kUrl.backupUrl;
			backupBaseUrl=kUrl.backupBaseUrl;
		}
	}

	@Override
	@NonNull
	public String toString() {
		// Returns the same fixed text for every instance, and no URL field appears in it.
		return "url{: }";
	}
}
