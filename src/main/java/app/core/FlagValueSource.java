/*
 * Reads one measurement flag value, chosen by an integer kind fixed at construction, and returns
 * it boxed as an Object. Each kind loads one of four flag holders (r3_2, s4_2, x3_2 or U3_2)
 * through its static supplier, then reads one flag from that holder. The result type depends on
 * the kind: Long, Integer, Boolean, Double or String. Callers must cast the result to match the
 * kind they built the instance with.
 */
package app.core;

import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;

public final class FlagValueSource implements FlagValueProvider {
    /**
     * Chooses the flag in getValue; 0 to 28 select named cases, and any other value, including a
     * negative one, falls to the default case.
     */
    public final int kind;

    public FlagValueSource(int i) {
        this.kind = i;
    }

    @Override
    public final Object getValue() {
        // Each kind reads one measurement flag after making sure its flag holder is loaded.
        switch (this.kind) {
            // The getClass() call on the fetched holder throws NullPointerException if the
            // supplier yields null, and the casts throw ClassCastException on a wrong type, so a
            // bad holder fails before the flag is read.
            case 0:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                Long l = (Long) r3_2.X.a();
                // The unboxed value is discarded, so this line only makes a null flag value throw
                // NullPointerException instead of being returned.
                l.longValue();
                return l;
            case 1:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                // Narrowing with (int) keeps the low 32 bits, so a flag of 4294967297L comes back
                // as Integer 1; values within the int range pass through unchanged.
                return Integer.valueOf((int) ((Long) r3_2.r.a()).longValue());
            case 2:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) r3_2.m.a()).longValue());
            case 3:
                ((s4_2) ((p4_2) q4_2.e.get())).getClass();
                Boolean enabled = (Boolean) s4_2.a.a();
                enabled.booleanValue();
                return enabled;
            case 4:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                Long l2 = (Long) r3_2.D.a();
                l2.longValue();
                return l2;
            case 5:
                ((s4_2) ((p4_2) q4_2.e.get())).getClass();
                Long l3 = (Long) s4_2.e.a();
                l3.longValue();
                return l3;
            case 6:
                ((s4_2) ((p4_2) q4_2.e.get())).getClass();
                // String flags are cast and returned with no unboxing step, so a null value
                // reaches the caller instead of throwing here.
                return (String) s4_2.f.a();
            case 7:
                ((s4_2) ((p4_2) q4_2.e.get())).getClass();
                Long l4 = (Long) s4_2.b.a();
                l4.longValue();
                return l4;
            case 8:
                ((x3_2) ((y3_2) v3_2.e.get())).getClass();
                Boolean bool = (Boolean) x3_2.d.a();
                bool.booleanValue();
                return bool;
            case 9:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                Long l5 = (Long) r3_2.e.a();
                l5.longValue();
                return l5;
            case 10:
                ((s4_2) ((p4_2) q4_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) s4_2.d.a()).longValue());
            case 11:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) r3_2.q.a()).longValue());
            case 12:
                ((s4_2) ((p4_2) q4_2.e.get())).getClass();
                // Kind 12 is the only case that returns a Double.
                Double d2 = (Double) s4_2.c.a();
                d2.doubleValue();
                return d2;
            case 13:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) r3_2.o.a()).longValue());
            case 14:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) r3_2.s.a()).longValue());
            case 15:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                Long l6 = (Long) r3_2.L.a();
                l6.longValue();
                return l6;
            case 16:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) r3_2.d.a()).longValue());
            case 17:
                ((U3_2) ((R3_2) S3_2.e.get())).getClass();
                Boolean bool2 = (Boolean) U3_2.a.a();
                bool2.booleanValue();
                return bool2;
            case 18:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                Long l7 = (Long) r3_2.M.a();
                l7.longValue();
                return l7;
            case 19:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) r3_2.n.a()).longValue());
            case 20:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return Integer.valueOf((int) ((Long) r3_2.v.a()).longValue());
            case 21:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.g.a();
            case 22:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.K.a();
            case 23:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.I.a();
            case 24:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.G.a();
            case 25:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.A.a();
            case 26:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                Long l8 = (Long) r3_2.i.a();
                l8.longValue();
                return l8;
            case 27:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.j.a();
            case 28:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.e0.a();
            default:
                ((r3_2) ((s3_2) p3_2.e.get())).getClass();
                return (String) r3_2.J.a();
        }
    }
}
