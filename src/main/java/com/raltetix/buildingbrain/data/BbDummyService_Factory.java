/*
 * An enum singleton factory whose get call builds a new BbDummyService each time; create returns
 * INSTANCE.
 */
package com.raltetix.buildingbrain.data;

import dagger.internal.Factory;

public enum BbDummyService_Factory implements Factory<BbDummyService> {
    INSTANCE;

    @Override
    public BbDummyService get() {
        return new BbDummyService();
    }

    public static Factory<BbDummyService> create() {
        return INSTANCE;
    }
}
