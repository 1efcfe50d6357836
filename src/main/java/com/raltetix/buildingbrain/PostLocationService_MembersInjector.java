/*
 * Sets four fields of a PostLocationService from their providers: the network service, the
 * repository, the cache and the session manager. injectMembers fills all four in one pass after a
 * null check, while each static helper sets a single field and does no check. The fields are
 * written directly, so they must stay non-private and keep these names and types in
 * PostLocationService.
 */
package com.raltetix.buildingbrain;

import com.raltetix.buildingbrain.data.BbCache;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostLocationService_MembersInjector implements MembersInjector<PostLocationService> {
  private final Provider<BbService> bbServiceProvider;

  private final Provider<BbRepo> repoProvider;

  private final Provider<BbCache> bbCacheProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Each provider is checked by assert only when assertions are enabled. Without them a null
   * provider is stored and fails on its first get().
   */
  public PostLocationService_MembersInjector(Provider<BbService> bbServiceProvider, Provider<BbRepo> repoProvider, Provider<BbCache> bbCacheProvider, Provider<SessionManager> sessionManagerProvider) {  
    assert bbServiceProvider != null;
    this.bbServiceProvider = bbServiceProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert bbCacheProvider != null;
    this.bbCacheProvider = bbCacheProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PostLocationService> create(Provider<BbService> bbServiceProvider, Provider<BbRepo> repoProvider, Provider<BbCache> bbCacheProvider, Provider<SessionManager> sessionManagerProvider) {  
      return new PostLocationService_MembersInjector(bbServiceProvider, repoProvider, bbCacheProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(PostLocationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, each from a fresh get(), so if one provider
    // throws, the fields after it stay unset.
    instance.bbService = bbServiceProvider.get();
    instance.repo = repoProvider.get();
    instance.bbCache = bbCacheProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectBbService(PostLocationService instance, Provider<BbService> bbServiceProvider) {
    instance.bbService = bbServiceProvider.get();
  }

  public static void injectRepo(PostLocationService instance, Provider<BbRepo> repoProvider) {
    instance.repo = repoProvider.get();
  }

  public static void injectBbCache(PostLocationService instance, Provider<BbCache> bbCacheProvider) {
    instance.bbCache = bbCacheProvider.get();
  }

  public static void injectSessionManager(PostLocationService instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
