package app.core;

import android.app.Service;

import app.di.MergedComponent;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.util.Objects;

import util.CoroutineUtils;

/** Builds the (empty) component of a service. */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
        this.service = Objects.requireNonNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        CoroutineUtils.checkRequirement(service, Service.class);
        return new MergedComponent();
    }
}
