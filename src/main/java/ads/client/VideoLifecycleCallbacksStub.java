/*
 * Receives video lifecycle events over Binder under the IVideoLifecycleCallbacks descriptor. K4
 * maps codes 1 to 5 to start, play, pause, end and mute; code 5 first reads a boolean. The start,
 * pause and end handlers cast the wrapped listener to jj, get a VideoController from its field a
 * through h(), fetch that controller's VideoLifecycleCallbacks and relay the same event to them.
 * The listener passed to the constructor must therefore be a jj, or those three events throw
 * ClassCastException.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.O3_2;
import com.google.android.gms.internal.ads.jj;
import ads.VideoLifecycleListener;

public final class VideoLifecycleCallbacksStub extends N3_2 implements VideoLifecycleCallbacks {
    public final VideoLifecycleListener callback;

    public VideoLifecycleCallbacksStub(VideoLifecycleListener callback) {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        this.callback = callback;
    }

    @Override
    public final boolean K4(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                this.onVideoStart();
                break;
            case 2:
                this.onVideoPlay();
                break;
            case 3:
                this.onVideoPause();
                break;
            case 4:
                this.onVideoEnd2();
                break;
            case 5:
                // The mute flag arrives as int 1 or 0 and is decoded with O3_2.f before O3_2.b
                // runs.
                boolean muted = O3_2.f(data);
                O3_2.b(data);
                this.onVideoMute(muted);
                break;
            default:
                return false;
        }
        // Written once for every handled code, after its handler returns.
        reply.writeNoException();
        return true;
    }


    @Override
    public final void onVideoMute(boolean z) {
    }

    @Override
    public final void onVideoEnd2() {
        jj videoCallbackWrapper = (jj) callback;
        // h() may return null; in that case the lookup is skipped and no event is relayed.
        VideoController videoController = videoCallbackWrapper.a.h();
        VideoLifecycleCallbacks callbacks = null;
        if (videoController != null) {
            try {
                // the called method declares no checked exception
                if (false) {
                    throw (RemoteException) null;
                }
                callbacks = videoController.getVideoLifecycleCallbacks();
            } catch (RemoteException ignored) {
            }
        }

        if (callbacks != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException from the relay is logged through H9.u and not rethrown.
                callbacks.onVideoEnd2();
            } catch (RemoteException e) {
                H9.u("Unable to call onVideoEnd()", e);
            }
        }
    }

    @Override
    public final void onVideoPlay() {
    }

    @Override
    public final void onVideoStart() {
        // Same lookup as onVideoEnd2: the controller and its callbacks are fetched again on every
        // event, so the current callbacks are always the ones used.
        VideoController videoController = ((jj) callback).a.h();
        VideoLifecycleCallbacks callbacks = null;
        if (videoController != null) {
            try {
                // the called method declares no checked exception
                if (false) {
                    throw (RemoteException) null;
                }
                callbacks = videoController.getVideoLifecycleCallbacks();
            } catch (RemoteException ignored) {
            }
        }

        if (callbacks != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                callbacks.onVideoStart();
            } catch (RemoteException e) {
                H9.u("Unable to call onVideoEnd()", e);
            }
        }
    }


    @Override
    public final void onVideoPause() {
        // Same lookup-then-relay sequence as onVideoStart, ending in onVideoPause on the
        // controller's callbacks.
        VideoController videoController = ((jj) callback).a.h();
        VideoLifecycleCallbacks callbacks = null;
        if (videoController != null) {
            try {
                // the called method declares no checked exception
                if (false) {
                    throw (RemoteException) null;
                }
                callbacks = videoController.getVideoLifecycleCallbacks();
            } catch (RemoteException ignored) {
            }
        }

        if (callbacks != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                callbacks.onVideoPause();
            } catch (RemoteException e) {
                H9.u("Unable to call onVideoEnd()", e);
            }
        }
    }
}
