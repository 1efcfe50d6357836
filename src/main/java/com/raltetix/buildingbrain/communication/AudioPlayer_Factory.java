/*
 * Factory that keeps a context provider and builds an AudioPlayer from it on demand. The context
 * is fetched at each get, not at construction.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new player, so every presenter has its own.
 */
public final class AudioPlayer_Factory implements Factory<AudioPlayer> {
  private final Provider<Context> contextProvider;

  public AudioPlayer_Factory(Provider<Context> contextProvider) {
    // The null check is an assert, so it runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return new AudioPlayer(contextProvider.get());
  }

  public static Factory<AudioPlayer> create(Provider<Context> contextProvider) {
    return new AudioPlayer_Factory(contextProvider);
  }
}
