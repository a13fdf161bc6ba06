/*
 * Dagger MembersInjector that sets HomeTabsFragment.vmFactory from its Provider, calling get()
 * anew on every injectMembers call.
 */
package com.zenvafen.cameratranslator.home;

import com.zenvafen.cameratranslator.viewmodel.home.MainActivityVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTabsFragment_MembersInjector implements MembersInjector<HomeTabsFragment> {
  private final Provider<MainActivityVMFactory> vmFactoryProvider;

  public HomeTabsFragment_MembersInjector(Provider<MainActivityVMFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<HomeTabsFragment> create(
      Provider<MainActivityVMFactory> vmFactoryProvider) {
    return new HomeTabsFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(HomeTabsFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Writes the field directly, so vmFactory in HomeTabsFragment has to stay non-private and
   * visible from this package.
   */
  public static void injectVmFactory(HomeTabsFragment instance, MainActivityVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
