/*
 * Client proxy for the advertising ID service named by its descriptor. Each method builds a
 * request with O(), sends it with P() under a fixed code (1, 2 or 6), reads one value from the
 * reply and recycles it; getId reads a string, while zzb and zzc take their result from zzc.zza.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends com.google.android.gms.internal.ads_identifier.zza implements zze {
   public zzg(IBinder binder) {
      super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final String getId() throws RemoteException {
      Parcel reply = this.P(1, this.O());
      String id = reply.readString();
      reply.recycle();
      return id;
   }

   @Override
   public final boolean zzb(boolean enabled) throws RemoteException {
      Parcel parcel = this.O();
      zzc.zza(parcel, true);
      parcel = this.P(2, parcel);
      enabled = zzc.zza(parcel);
      parcel.recycle();
      return enabled;
   }

   @Override
   public final boolean zzc() throws RemoteException {
      Parcel reply = this.P(6, this.O());
      boolean result = zzc.zza(reply);
      reply.recycle();
      return result;
   }
}
