/*
 * Rebuilds a DataHolder from a Parcel by reading tagged fields in a loop until the position
 * returned by zzbek.zzd is reached, matching each header against fixed ids for columns, cursor
 * windows, status code, metadata and version code. Each local starts at zero or null, so a field
 * absent from the parcel reaches the DataHolder constructor with that default.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbek;

/**
 * A {@link Parcelable.Creator} for {@link DataHolder}s. This class enables the DataHolder to be parceled.
 */
public final class zzf implements Parcelable.Creator {
  
  public zzf() {}
  
  /* (non-Javadoc)
   * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
   */
  @Override
  public final Object createFromParcel(Parcel in) {
    int mVersionCode = 0;
    
    Bundle mMetadata = null;
    CursorWindow[] mWindows = null;
    int mStatusCode = 0;
    String[] mColumns = null;
    
    int end = zzbek.zzd(in);
    while (in.dataPosition() < end) {
      int len = in.readInt();
      // Only the low 16 bits of the header pick the field; an id outside 1–4 and 1000 goes to
      // zzbek.zzb and sets nothing.
      switch (0xFFFF & len) {
      case 1:
        mColumns = zzbek.zzaa(in, len);
        break;
      case 2:
        mWindows = zzbek.zzb(in, len, CursorWindow.CREATOR);
        break;
      case 3:
        mStatusCode = zzbek.zzg(in, len);
        break;
      case 4:
        mMetadata = zzbek.zzs(in, len);
        break;
      case 1000:
        mVersionCode = zzbek.zzg(in, len);
        break;
      default:
        zzbek.zzb(in, len);
      }
    }
    zzbek.zzaf(in, end);
    DataHolder dataHolder = new DataHolder(mVersionCode, mColumns, mWindows, mStatusCode, mMetadata);
    // zzajo runs on the built holder before it is handed back to the caller.
    dataHolder.zzajo();
    return dataHolder;
  }
  
  /* (non-Javadoc)
   * @see android.os.Parcelable.Creator#newArray(int)
   */
  @Override
  public final Object[] newArray(int size) {
    return new DataHolder[size];
  }
}
