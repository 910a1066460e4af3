/*
 * Describes one pickable image: its file path, label, selection flag, size, ordering and a few
 * extra strings, and passes a subset of these through Android parcels. loadThumbnail decodes a
 * thumbnail only when first needed and keeps it on the instance. copy duplicates the data fields
 * but not the decoded bitmap.
 */
package com.tencent.esecuresdk.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.esecuresdk.cache.ImageCache;
import com.tencent.esecuresdk.imagefetch.AlbumImageFetcher;
import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import java.io.File;

public class BitmapDescriptor implements Parcelable {

    public String path;

    public String label;

    protected boolean selected;

    protected String tag;

    protected String localName;

    protected String remoteUrl;

    protected String subtitle;

    protected String description;

    /**
     * Width and height start at 600 and 800 and keep these values unless a caller or a parcel
     * overwrites them.
     */
    public int width = 600;

    public int height = 800;

    public int sortOrder;

    public boolean enabled;

    private Bitmap bitmap;

    public BitmapDescriptor() {
        selected = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; tag, localName, remoteUrl,
     * subtitle and description are not parcelled and stay null here.
     */
    public BitmapDescriptor(Parcel in) {
        selected = false;
        if (in != null) {
            path = in.readString();
            label = in.readString();
            selected = in.readByte() == 1 ? true : false;
            height = in.readInt();
            width = in.readInt();
            enabled = in.readByte() == 1 ? true : false;
            sortOrder = in.readInt();
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the bitmap already kept on the instance when present. The cache file is named by the
     * disk hash of path plus ".0" inside the thumbs directory, and both decodes sample to 200 by
     * 200. If both decodes give null, bitmap stays null, so the next call decodes again.
     */
    public Bitmap loadThumbnail(Context ctx) {
        if (bitmap == null) {
            // try the cached thumbnail first, then fall back to the original file
            String filename = ImageCache.hashKeyForDisk(path) + ".0";
            String cachePath = AlbumImageFetcher.getThumbsPath(ctx);
            bitmap = BitmapUtils.decodeSampledRotatedFile(new File(cachePath, filename), 200, 200);

            if (bitmap == null) {
                bitmap = BitmapUtils.decodeSampledRotatedFile(new File(path), 200, 200);
            }
        }

        return bitmap;
    }

    public BitmapDescriptor copy() {
        BitmapDescriptor imageBean = new BitmapDescriptor();
        imageBean.label = this.label;
        imageBean.path = this.path;
        imageBean.selected = this.selected;
        // tag is copied so a copy can still be matched to its original position in a list.
        imageBean.tag = tag;
        imageBean.localName = localName;
        imageBean.remoteUrl = remoteUrl;
        imageBean.subtitle = subtitle;
        imageBean.description = description;
        imageBean.height = height;
        imageBean.width = width;
        imageBean.enabled = enabled;
        imageBean.sortOrder = sortOrder;
        return imageBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(label);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(sortOrder);
    }

    public static final Parcelable.Creator CREATOR = new BitmapDescriptorCreator();
}
