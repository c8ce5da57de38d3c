/*
 * Uncaught-exception handler whose kind picks where the throwable goes. Kind 0 logs it as an error
 * through the component core's processor; any other kind hands it to the reporter held by an
 * ExceptionHolder.
 */
package app.ads.core;

import app.handlers.ExceptionHolder;
import app.reporting.ExceptionReporter;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object target;

    public UncaughtHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable paramThrowable) {
        switch (this.kind) {
            case 0: {
                final ComponentCore capture = (ComponentCore) this.target;
                AdsProcessor processor = (AdsProcessor) capture.processor;
                // With no processor set on the core, the exception is dropped without any output.
                if (processor != null) {
                    processor.logErrorWithThrowable(paramThrowable, "Job execution failed");
                }
                break;
            }
            default: {
                final ExceptionHolder capture = (ExceptionHolder) this.target;
                ((ExceptionReporter) capture.reporter).report(paramThrowable);
            }
        }
    }
}
