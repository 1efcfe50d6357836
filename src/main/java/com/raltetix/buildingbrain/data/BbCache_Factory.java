/*
 * Dagger factory that builds a new BbCache from the context its provider returns on each get()
 * call. The static create() wraps a context provider in such a factory.
 */
package com.raltetix.buildingbrain.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BbCache_Factory implements Factory<BbCache> {
    private final Provider<Context> contextProvider;

    public BbCache_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public BbCache get() {
        return new BbCache(contextProvider.get());
    }

    public static Factory<BbCache> create(Provider<Context> contextProvider) {
        return new BbCache_Factory(contextProvider);
    }
}
