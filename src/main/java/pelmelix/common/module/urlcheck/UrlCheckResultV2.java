/*
 * Carries one URL scan verdict between processes as a Parcelable. It is built either from a
 * ScanResult response plus the scanned URL, or from an error code alone, and is rebuilt on the
 * receiving side through CREATOR. When built from an error code, the verdict fields keep their
 * declared defaults.
 */
package pelmelix.common.module.urlcheck;

import Protocol.MUrlScan.ScanResult;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlCheckResultV2 implements Parcelable {

	public int level = UrlCheckSafeLevelV2.SL_NONE;
	public long maliceType = -1;
	public String title;
	public String body;
	public int linkType = UrlCheckUrlTypeV2.UT_NONE;

	public String url;

	/**
	 * Stays 0 when built from a scan response; only the error-code constructor sets it.
	 */
	public int mErrCode = 0;

	/**
	 * Used only by createFromParcel, which then fills every field from the parcel.
	 */
	private UrlCheckResultV2() {

	}

	public UrlCheckResultV2(int errCode) {
		mErrCode = errCode;
	}

	public UrlCheckResultV2(String url, ScanResult response) {
		this.url = url;
		level = response.level;
		maliceType = response.maliceType;
		title = response.title;
		body = response.body;
		linkType = response.linkType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static Creator<UrlCheckResultV2> CREATOR = new Creator<UrlCheckResultV2>() {
		@Override
		public UrlCheckResultV2 createFromParcel(Parcel source) {
			UrlCheckResultV2 o = new UrlCheckResultV2();
			// Reads fields in exactly the order writeToParcel writes them, so changing one side
			// alone shifts every later value.
			o.url = source.readString();
			o.level = source.readInt();
			o.maliceType = source.readLong();
			o.title = source.readString();
			o.body = source.readString();
			o.linkType = source.readInt();
			o.mErrCode = source.readInt();
			return o;
		}

		@Override
		public UrlCheckResultV2[] newArray(int size) {
			return new UrlCheckResultV2[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeInt(level);
		dest.writeLong(maliceType);
		dest.writeString(title);
		dest.writeString(body);
		dest.writeInt(linkType);
		dest.writeInt(mErrCode);
	}
}
