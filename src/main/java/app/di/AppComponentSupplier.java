package app.di;

import com.dortanix.tgrthaber.MyApp;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** An implementation of {@link ComponentSupplier} which wraps the generated application component. */
public final class AppComponentSupplier implements ComponentSupplier {
  /**
   * The application instance supplies the context module for the component.
   */
  public final MyApp app;

  public AppComponentSupplier(MyApp app) {
    this.app = app;
  }

  /**
   * Builds a new application component on every call; the caller must keep the first result to
   * keep a single graph.
   */
  @Override
  public Object get() {
    return new ApplicationComponent(new ApplicationContextModule(app));
  }
}
