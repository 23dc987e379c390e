/*
 * Supplies a CommonVibrator for dependency injection. get() resolves the application context and
 * then the UserRepository and passes them to MainModule.provideCommonVibrator through the static
 * helper. The helper throws a NullPointerException if the module returns null, so callers never
 * receive a null vibrator.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.user.repositories.UserRepository;
import fr.telronex.nornetor.vibrations.CommonVibrator;

import javax.inject.Provider;

/**
 * Records Singleton scope and marks the Context argument as the application context. get()
 * enforces neither rule itself and calls the module on every invocation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainModule_ProvideCommonVibratorFactory implements Factory<CommonVibrator> {
  public final MainModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public MainModule_ProvideCommonVibratorFactory(MainModule module,
      Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CommonVibrator get() {
    return provideCommonVibrator(module, contextProvider.get(), userRepositoryProvider.get());
  }

  public static CommonVibrator provideCommonVibrator(MainModule instance, Context context,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonVibrator(context, userRepository));
  }
}
