/*
 * Supplies IncomingCallPresenter objects for Dagger. Each get() takes a context, an audio player
 * and a repository from their providers, builds a new presenter from them, and then applies the
 * members injector before returning it. The activity's members injector calls get() once per
 * injection. create is a static shortcut for the constructor.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IncomingCallPresenter_Factory implements Factory<IncomingCallPresenter> {
  private final MembersInjector<IncomingCallPresenter> incomingCallPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<BbRepo> repoProvider;

  public IncomingCallPresenter_Factory(
      MembersInjector<IncomingCallPresenter> incomingCallPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<BbRepo> repoProvider) {  
    // The assertions only run when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert incomingCallPresenterMembersInjector != null;
    this.incomingCallPresenterMembersInjector = incomingCallPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public IncomingCallPresenter get() {  
    return MembersInjectors.injectMembers(
        incomingCallPresenterMembersInjector,
        new IncomingCallPresenter(
            contextProvider.get(), audioPlayerProvider.get(), repoProvider.get()));
  }

  public static Factory<IncomingCallPresenter> create(
      MembersInjector<IncomingCallPresenter> incomingCallPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<BbRepo> repoProvider) {  
    return new IncomingCallPresenter_Factory(
        incomingCallPresenterMembersInjector, contextProvider, audioPlayerProvider, repoProvider);
  }
}
