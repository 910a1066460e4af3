/*
 * Holds one enabled flag per request ID and carries the flags across Android Parcels as a count
 * followed by one int per flag. When the list is read back, the array is always sized to
 * PermissionRequestIDs.getCount(), not to the count that was written. Only the entries that fit
 * are kept, so a sender with a longer or shorter list still produces a fixed-size array.
 */
package pelmelix.common.module.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class RidEnableList implements Parcelable{
    
    public static final Parcelable.Creator<RidEnableList> CREATOR = new Parcelable.Creator<RidEnableList>(){

        @Override
        public RidEnableList createFromParcel(Parcel in) {
            return new RidEnableList(in);
        }

        @Override
        public RidEnableList[] newArray(int size) {
            return new RidEnableList[size];
        }
    };
    
    public boolean[] mEnables;
    
    public RidEnableList(boolean[] enables){
        mEnables = enables;
    }
    
    private RidEnableList(Parcel in){
        final int count = in.readInt();
        mEnables = new boolean[PermissionRequestIDs.getCount()];
        // The loop stops at the written count or when the parcel runs out of data. Entries past
        // the array end are still read and then dropped. For example, with a count of 5 and an
        // array of 3, all 5 ints are read and the first 3 are kept.
        for(int i = 0; i < count && in.dataAvail() > 0; i++){
            final boolean enable = in.readInt() != 0;
            if(i < mEnables.length){
                mEnables[i] = enable;
            }
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mEnables.length);
        for(int i = 0; i < mEnables.length; i++){
            dest.writeInt(mEnables[i] ? 1 : 0);
        }
    }
    
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if(o != null && o instanceof RidEnableList){
            RidEnableList list = (RidEnableList)o;
            // Compares flag by flag over this instance's array length.
            for(int i = 0; i < mEnables.length; i++){
                if(mEnables[i] != list.mEnables[i]){
                    return false;
                }
            }
            return result;
        }else{
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        // Packs the flags into bits, with the first flag ending up as the highest bit: {true,
        // false, true} gives binary 101, which is 5. Past 32 flags, the earliest ones shift out.
        int hashCode = 0;
        for(int i = 0; i < mEnables.length; i++){
            hashCode <<= 1;
            hashCode |= mEnables[i] ? 1 : 0;
        }
        return hashCode;
    }
    
    public void set(int rid, boolean enable){
        mEnables[rid] = enable;
    }
    
    public boolean get(int rid){
        // An out-of-range rid returns false instead of throwing, unlike set.
        return (rid >= 0 && rid < mEnables.length) ? mEnables[rid] : false;
    }

    public boolean[] values(){
        // Returns a copy, so callers can't change the internal flags.
        boolean[] newone =  new boolean[mEnables.length];
        System.arraycopy(mEnables, 0, newone, 0, mEnables.length);
        return newone;
    }
    
    public boolean isAnyRidEnable(){
        boolean anyRidEnable = false;
        for(boolean enble : mEnables){
            if(enble){
                anyRidEnable = true;
                break;
            }
        }
        return anyRidEnable;
    }
    
    public RidEnableList deepClone(){
        boolean[] newone =  new boolean[mEnables.length];
        System.arraycopy(mEnables, 0, newone, 0, mEnables.length);
        return new RidEnableList(newone);
    }
}
