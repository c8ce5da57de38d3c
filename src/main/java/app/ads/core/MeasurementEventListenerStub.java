/*
 * Binder stub registered under a measurement event listener descriptor. It unmarshals transaction
 * code 1 into an event and hands each event to the owner service's executor as a forwarding task.
 * An event whose origin already ends in "+gtm" is dropped.
 */
package app.ads.core;

import android.os.Bundle;
import android.os.Parcel;

import callbacks.MeasurementEventCallback;

public final class MeasurementEventListenerStub
        extends SnackbarDefaults
        implements MeasurementEventCallback {
    public final MeasurementService owner;

    public MeasurementEventListenerStub(MeasurementService service) {
        super("com.google.android.gms.tagmanager.IMeasurementEventListener");
        this.owner = service;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Any other transaction code returns false, leaving it unhandled.
        if (code == 1) {
            String bot = data.readString();

            String layout = data.readString();
            Bundle deck = ListSemantics.readTypedObject(data, Bundle.CREATOR);
            long port = data.readLong();
            ListSemantics.enforceFullyRead(data);
            // The first string read is passed as the origin (layout) and the second as the event
            // name. The Bundle may be absent in the parcel.
            onEvent(port, deck, bot, layout);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void onEvent(long timestamp, Bundle rules, String layout, String name) {
        // Events that already carry the suffix are not forwarded again
        if (layout.endsWith("+gtm")) {
            return;
        }
        MeasurementService target = owner;
        // For example, origin "app" is forwarded as "app+gtm", together with the untouched origin
        // and mode 1.
        target.executor.execute(new EventForwardTask(this, name, rules, layout.concat("+gtm"), timestamp, layout, 1));
    }
}
