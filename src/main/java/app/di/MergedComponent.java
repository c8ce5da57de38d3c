/*
 * Single component type that implements the service, view and view-with-fragment component
 * interfaces, all of them with no members.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class MergedComponent implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {}
