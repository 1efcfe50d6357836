/*
 * Builds a MeetingPresenter on demand for Dagger. Each get() call takes a fresh value from each of
 * the three providers, passes them to the constructor, then runs the members injector on the new
 * instance. create is a static shortcut to the constructor.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingPresenter_Factory
    implements Factory<MeetingPresenter> {
  private final MembersInjector<MeetingPresenter> meetingPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;
  
  /**
   * The asserts reject null arguments only when Java assertions are enabled. Otherwise nulls are
   * stored and fail later, in get().
   */
  public MeetingPresenter_Factory(MembersInjector<MeetingPresenter> meetingPresenterMembersInjector, Provider<BbRepo> repoProvider, Provider<BbService> serviceProvider, Provider<Context> contextProvider) {  
    assert meetingPresenterMembersInjector != null;
    this.meetingPresenterMembersInjector = meetingPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeetingPresenter get() {  
    // A new presenter is built on every call; any sharing depends on the scope that wraps this
    // factory.
    return MembersInjectors.injectMembers(
        meetingPresenterMembersInjector, new MeetingPresenter(repoProvider.get(), serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<MeetingPresenter> create(MembersInjector<MeetingPresenter> meetingPresenterMembersInjector, Provider<BbRepo> repoProvider, Provider<BbService> serviceProvider, Provider<Context> contextProvider) {  
    return new MeetingPresenter_Factory(meetingPresenterMembersInjector, repoProvider, serviceProvider, contextProvider);
  }
}
