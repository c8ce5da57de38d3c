package app.di;

import com.dortanix.tgrthaber.MyApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Vanilla Java interface for Hilt to implement and install in the application component. */
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MyApp.class
)
@GeneratedEntryPoint
public interface AppEntryPoint {
}
