/*
 * Base for a Binder client proxy: O() obtains a Parcel headed by the interface descriptor, and P()
 * sends it as a transaction with the given code and returns the reply for the caller to read and
 * recycle.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
   public final IBinder a;
   public final String b;

   public zza(IBinder binder, String descriptor) {
      this.a = binder;
      this.b = descriptor;
   }

   @Override
   public IBinder asBinder() {
      return this.a;
   }

   public final Parcel O() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.b);
      return data;
   }

   public final Parcel P(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.a.transact(code, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply.
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }
}
