/*
 * Abstract activity-level Hilt component type that joins ActivityComponent with the startup
 * interfaces and with entry points for the default view-model factories, the view-model factory
 * creator, and the fragment and view component builders.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import startup.StartupComponent;
import startup.StartupEntryPoint;

/**
 * The body is empty, so a concrete subclass must implement every inherited entry-point method.
 */
public abstract class ActivityComponentBase implements StartupComponent, StartupEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
