/*
 * Checked IOException subtype that carries only a message.
 */
package app.ads.core;

import java.io.IOException;

public final class ConfigIoException extends IOException {
    public ConfigIoException(String message) {
        super(message);
    }
}
