/*
 * Binder stub registered under a measurement interceptor descriptor. It unmarshals transaction
 * code 2 into an event and queues it on the owner service's executor as a forwarding task with
 * mode 0. Unlike the listener stub, it forwards every event without checking for the "+gtm"
 * suffix.
 */
package app.ads.core;

import android.os.Bundle;
import android.os.Parcel;

import callbacks.MeasurementInterceptCallback;

public final class MeasurementInterceptorStub
        extends SnackbarDefaults
        implements MeasurementInterceptCallback {
    public final MeasurementService owner;

    public MeasurementInterceptorStub(MeasurementService service) {
        super("com.google.android.gms.tagmanager.IMeasurementInterceptor");
        this.owner = service;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Other transaction codes return false.
        if (code == 2) {
            String bot = data.readString();

            String name = data.readString();
            Bundle deck = ListSemantics.readTypedObject(data, Bundle.CREATOR);
            long logic = data.readLong();
            ListSemantics.enforceFullyRead(data);
            // The read order is origin string, name string, optional Bundle, then timestamp; the
            // parameter order here differs from the read order.
            interceptEvent(logic, deck, bot, name);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void interceptEvent(long timestamp, Bundle rules, String deck, String name) {
        MeasurementService target = owner;
        // String.valueOf turns a null origin into "null+gtm" instead of throwing.
        target.executor.execute(new EventForwardTask(this, name, rules, String.valueOf(deck).concat("+gtm"), timestamp, deck, 0));
    }
}
