/*
 * Dagger factory that builds a presenter by taking the context, audio player and repository from
 * their providers and passing them to the @Inject constructor. It then runs the members injector
 * on the new instance. Each call to get() creates a new presenter; any sharing comes from the
 * scope applied around this factory. Null dependencies are rejected only by asserts, which run
 * only when assertions are enabled.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OutgoingCallPresenter_Factory implements Factory<OutgoingCallPresenter> {  
  private final MembersInjector<OutgoingCallPresenter> outgoingCallPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AudioPlayer> audioPlayerProvider;
  private final Provider<BbRepo> repoProvider;

  public OutgoingCallPresenter_Factory(MembersInjector<OutgoingCallPresenter> outgoingCallPresenterMembersInjector, Provider<Context> contextProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<BbRepo> repoProvider) {  
    assert outgoingCallPresenterMembersInjector != null;
    this.outgoingCallPresenterMembersInjector = outgoingCallPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public OutgoingCallPresenter get() {  
    // The members injector runs after the constructor returns, so any field injection on the
    // presenter or its superclasses is not yet available inside the constructor.
    return MembersInjectors.injectMembers(outgoingCallPresenterMembersInjector, new OutgoingCallPresenter(contextProvider.get(), audioPlayerProvider.get(), repoProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; this is the form that generated components call.
   */
  public static Factory<OutgoingCallPresenter> create(MembersInjector<OutgoingCallPresenter> outgoingCallPresenterMembersInjector, Provider<Context> contextProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<BbRepo> repoProvider) {  
      return new OutgoingCallPresenter_Factory(outgoingCallPresenterMembersInjector, contextProvider, audioPlayerProvider, repoProvider);
  }
}
