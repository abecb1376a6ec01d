package com.google.android.gms.common.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzben;

/**
 * A data buffer for parcelable objects contained within the implementing class.
 * @param <T> The zzben implementing class contained within this
 *            DataBuffer.
 */
public class zzd<T extends zzben> extends AbstractDataBuffer {

  /** These columns should be put into the DataHolder. */
  public static final String[] zzftp = { "data" };

  /** The creator used to create instances of T. */
  public final Parcelable.Creator<T> zzftq;

  /**
   * Creates a new zzd.
   * @param dataHolder The data holder to back this buffer.
   * @param creator The creator used to create instances of T from the parcels.
   */
  public zzd(DataHolder dataHolder, Parcelable.Creator<T> creator) {
    super(dataHolder);
    this.zzftq = creator;
  }

  /**
   * Puts a zzben into a DataHolder.zza builder. The DataHolder built with
   * the provided builder will be capable of supporting a zzd.
   * @param builder The builder the zzben should be created with.
   * @param dataObject The zzben to be put into the builder.
   */
  public static <T extends zzben> void zza(DataHolder.zza builder, T dataObject) {
    Parcel parcel = Parcel.obtain();
    dataObject.writeToParcel(parcel, 0);

    ContentValues contentValues = new ContentValues();
    // The object is stored as raw bytes under "data", the only column zzftp declares, so zzbz can
    // read it back by that name.
    contentValues.put("data", parcel.marshall());
    builder.zza(contentValues);
    // marshall has already returned its own byte array, so the parcel can be recycled once the
    // values are handed to the builder.
    parcel.recycle();
  }

  /**
   * Creates a DataHolder.zza builder to create DataHolders that will be parsed into
   * zzd buffers.
   */
  public static DataHolder.zza zzajn() {
    // The builder gets exactly the zzftp columns, so every row matches what zzbz reads.
    return DataHolder.zzb(zzftp);
  }

  @Override
  public Object get(int i) {
    return zzbz(i);
  }

  public T zzbz(int i) {
    DataHolder holder = this.a;
    // Each row stores one whole marshalled object in its "data" column, the same column zza writes
    // to.
    byte[] bs = holder.zzg("data", i, holder.zzca(i));
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bs, 0, bs.length);
    // unmarshall leaves the read position at the end of the bytes, so it must be reset to 0 or
    // createFromParcel would read nothing from them.
    parcel.setDataPosition(0);
    T object = zzftq.createFromParcel(parcel);
    parcel.recycle();
    return object;
  }
}
