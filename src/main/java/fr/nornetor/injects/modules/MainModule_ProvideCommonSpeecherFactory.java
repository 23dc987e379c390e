/*
 * Supplies a CommonSpeecher for dependency injection. get() resolves the Speecher and then the
 * UserRepository provider and passes them to MainModule.provideCommonSpeecher through the static
 * helper, which throws if the module returns null. The factory caches nothing, so every get()
 * reaches the module.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.speeches.Speecher;
import fr.telronex.nornetor.data.user.repositories.UserRepository;
import fr.telronex.nornetor.speecher.CommonSpeecher;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here. get() never caches, so keeping a single instance depends
 * on whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideCommonSpeecherFactory implements Factory<CommonSpeecher> {
  public final MainModule module;

  public final Provider<Speecher> speecherProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public MainModule_ProvideCommonSpeecherFactory(MainModule module,
      Provider<Speecher> speecherProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.speecherProvider = speecherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CommonSpeecher get() {
    return provideCommonSpeecher(module, speecherProvider.get(), userRepositoryProvider.get());
  }

  public static CommonSpeecher provideCommonSpeecher(MainModule instance, Speecher speecher,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonSpeecher(speecher, userRepository));
  }
}
