/*
 * Dagger factory that makes a new BbDbHelper on each get(). It builds the helper from the provided
 * context, then runs it through the members injector before returning it. The static create()
 * wraps the two dependencies in such a factory.
 */
package com.raltetix.buildingbrain.data;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BbDbHelper_Factory implements Factory<BbDbHelper> {
    private final MembersInjector<BbDbHelper> bbDbHelperMembersInjector;
    private final Provider<Context> contextProvider;

    public BbDbHelper_Factory(MembersInjector<BbDbHelper> bbDbHelperMembersInjector,
            Provider<Context> contextProvider) {
        // Assert statements run only when assertions are enabled. Otherwise a null dependency is
        // stored here and fails later, in get().
        assert bbDbHelperMembersInjector != null;
        this.bbDbHelperMembersInjector = bbDbHelperMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public BbDbHelper get() {
        // The helper is built first and then given to the members injector, which hands the same
        // instance back.
        return MembersInjectors.injectMembers(
                bbDbHelperMembersInjector, new BbDbHelper(contextProvider.get()));
    }

    public static Factory<BbDbHelper> create(MembersInjector<BbDbHelper> bbDbHelperMembersInjector,
            Provider<Context> contextProvider) {
        return new BbDbHelper_Factory(bbDbHelperMembersInjector, contextProvider);
    }
}
